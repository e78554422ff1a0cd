package mod;

public class Map 
{
    /* The number of positions a map holds: the player spawn, the minotaur spawn and the exit. */ 
    public static final int MAP_POSITIONS = 3;
    private boolean [][] _map;
    private Position _plySpawn;
    private Position _minSpawn;
    private Position _exit;

    /* Returns the 2d array so the program knows
    * where in the maze the player can move.
    * returns: _map */
    public boolean [][] getArr()
    {
        return _map;
    }

    /* Returns the position of the player spawn.
     * returns: _plySpawn */
    public Position getPlySpawn()
    {
        return _plySpawn;
    }

    /* Returns the position of the minotaur spawn.
     * returns: _minSpawn */
    public Position getMinSpawn()
    {
        return _minSpawn;
    }

    /* Returns the position of the exit of the maze.
     * returns: _exit */
    public Position getExit()
    {
        return _exit;
    }

    /* Creates a map from the given 2d array and positions.
     * positions holds the player spawn, the minotaur spawn and the exit, in that order. */
    public Map(boolean [][] map, Position[] positions)
    {
        // The array is kept, not copied, so changes made by the caller or through getArr() change
        // this map. It is indexed [row][col], and true marks an open cell.
        _map = map;
        // positions needs at least MAP_POSITIONS entries. A shorter array throws
        // ArrayIndexOutOfBoundsException, and extra entries are ignored.
        _plySpawn = positions[0];
        _minSpawn = positions[1];
        _exit = positions[2];
    }
}
