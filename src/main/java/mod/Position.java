/*
 * A mutable row and column pair with no equality or bounds checks; setPosition changes it in
 * place, so every holder of the same object sees the change.
 */
package mod;

/* A cell of the maze, given by its row and its column. */
public class Position
{
    private int _row;
    private int _col;

    /* Returns the row of this position. */
    public int getRow()
    {
        return _row;
    }

    /* Returns the column of this position. */
    public int getCol()
    {
        return _col;
    }

    /* Moves this position to the given row and column. */
    public void setPosition(int row, int col)
    {
        _row = row;
        _col = col;
    }

    /* Creates a position at the given row and column. */
    public Position(int row, int col)
    {
        setPosition(row, col);
    }
}
