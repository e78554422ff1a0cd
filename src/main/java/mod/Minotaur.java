package mod;

public class Minotaur
{
    private Position _minPos;

    /* Return the position of the minotaur. */
    public Position getPosition()
    {
        return _minPos;
    }

    /* Sets the position of the minotaur. 
     * int row: The new y position of the minotaur.
     * int col: The new x position of the minotaur. */
    public void setPosition(int row, int col)
    {
        _minPos.setPosition(row, col);
    }

    /* Creates a new minotaur with its own copy of the given position. */
    public Minotaur(Position position)
    {
        // A fresh Position is made so that setPosition never moves the map's minotaur spawn, which
        // resetMap reads back.
        _minPos = new Position(position.getRow(), position.getCol());
    }
}
