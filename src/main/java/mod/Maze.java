/*
 * Holds the fixed mazes as enum constants, each building its Map once, when the enum is
 * initialised, from a grid and three positions.
 */
package mod;

/* The mazes the game is played in. */
public enum Maze
{
    /* Rows from top to bottom, true marks an open cell. The minotaur starts in a pocket whose
     * walls can hold it while the player goes round to the exit. */
    MAZE2(new boolean[][]
    {
        { true,  true,  true,  true,  true  },
        { true,  false, false, false, true  },
        { true,  true,  true,  false, true  },
        { true,  false, true,  false, true  },
        { true,  true,  true,  true,  true  }
    },
    new Position[] { new Position(0, 0), new Position(2, 2), new Position(4, 4) });

    /**
     * Enum constants are shared, so every caller of MAZE2.getMap() gets this same Map object.
     */
    private Map _map;

    /* Returns the map of this maze. */
    public Map getMap()
    {
        return _map;
    }

    /* Creates the maze from its grid and its positions: player spawn, minotaur spawn, exit. */
    private Maze(boolean[][] map, Position[] positions)
    {
        _map = new Map(map, positions);
    }
}
