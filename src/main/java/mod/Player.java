package mod;

public class Player
{
    private Position _plyPos;
    private boolean _isAlive;

    /* Return the position of the player. */
    public Position getPosition()
    {
        return _plyPos;
    }

    /* returns if the player is alive or not. */
    public boolean getAlive()
    {
        return _isAlive;
    }

    /* Sets the position of the player. 
    * int row: The new y position of the player.
    * int col: The new x position of the player. */
    public void setPosition(int row, int col)
    {
        _plyPos.setPosition(row, col);
    }

   /* Sets if the player is alive. */
    public void setAlive(boolean isAlive)
    {
        _isAlive = isAlive;
    }

    /* Creates a new, alive player with its own copy of the given position. */
    public Player(Position position)
    {
        // A fresh Position keeps setPosition from moving the map's player spawn, which resetMap
        // reads back for each new game.
        _plyPos = new Position(position.getRow(), position.getCol());
        _isAlive = true;
    }
}
