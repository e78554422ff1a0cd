package mod;

import view.Graphics2;

/* The objective of this class is to instantiate all the basic
 * variables and to make them move between the other classes smoothly. */
public class OverseerGFX
{
    private Maze _maze;
    private Player _ply;
    private Minotaur _min;
    private Graphics2 _gfx;

    /* Initializes the maze, player and minotaur,
    * and the component of graphics built from the map, then starts the game. */
    public OverseerGFX()
    {
        // Every game in the session uses this one maze. resetMap restores the spawns but never
        // swaps the maze.
        _maze = Maze.MAZE2;
        // The constructors copy the spawn positions, so later moves leave the map's spawns intact
        // for resetMap.
        _ply = new Player(_maze.getMap().getPlySpawn());
        _min = new Minotaur(_maze.getMap().getMinSpawn());
        // Graphics2 gets the same map, player and minotaur objects. resetMap updates these in
        // place rather than replacing them, so the references handed over here stay current.
        _gfx = new Graphics2(_maze.getMap(), _ply, _min);
        // play() runs the whole session, so the constructor only returns after the user declines
        // to keep playing.
        play();
    }

    /* Runs the game loop.
     * Also this function will let the user play the game again if he selects
     * that option. */
    public void play()
    {
        /* This boolean controls the ending of the whole session. */
        boolean run = true;

        // run is never set to false, so the session ends only through the break below.
        while(run)
        {
            /* play: if the game is actively being played. */
            boolean play = true;

            // One pass per player input. The minotaur steps only after a successful player move.
            // It closes the row gap first and the column gap only once the rows match. A wall in
            // its way leaves it where it is for that turn. Death is tested before victory, so a
            // turn where both hold counts as lost.
            while(play)
            {
                /* If the move succeeds the minotaur will also move; if the player
                 * hits a wall, the player is told it cannot move. */
                if(!move()) { _gfx.noMove(); }
                else { minMove(); }

                /* The following are the main events that will control the flow
                 * of the game. If death is reached then the player lost the game.
                 * If victory is reached the players won. this will stop the game. */
                if(death()) 
                {                  
                    // Walking onto the minotaur also ends here, since minMove does not move it
                    // once both coordinates match.
                    _gfx.loseGame();
                    play = false;
                }
                else if (victory())
                {
                    _gfx.winGame();
                    play = false;
                } 
            }
            
            /* If keepPlaying is true we continue playing the game with a clear board.
             * If false we finish the game. */
            if( !_gfx.keepPlaying())
            {
                // Leaving the outer loop ends play().
                break;
            }
            else 
            {
                /* We will clear the board of the previous game and start a new one. */
                resetMap();
            }
        }
    }

    /* Resets the board for a new game by setting the position of the player
     * and minotaur back to their spawns. */
    private void resetMap()
    {
        // Spawns are read from the map each time. They stay at their start values because only the
        // copies held by the player and minotaur are moved.
        Position plySpawn = _maze.getMap().getPlySpawn();
        Position minSpawn = _maze.getMap().getMinSpawn();

        int playerSpawnRow = plySpawn.getRow();
        int playerSpawnCol = plySpawn.getCol();
        int minotaurSpawnRow = minSpawn.getRow();
        int minotaurSpawnCol = minSpawn.getCol();

        //The existing objects are reused, only their positions change.
        _ply.setPosition(playerSpawnRow, playerSpawnCol);
        _min.setPosition(minotaurSpawnRow, minotaurSpawnCol);
    }

    /* This function will move the player.
     * We will get the player input, obtain his current position thanks to the
     * getRow() and getCol() functions and finally check the move,
     * to see if it is legal or not.
     * If the move is legal, move player and return true. */
    private boolean move()
    {
        /* Here we will obtain the direction of the player and do the correct action
         * depending on that. */
        Direction dir = _gfx.move(_maze.getMap(), _ply, _min);

        /* The current position of the player. */
        int playerRow = _ply.getPosition().getRow();
        // From (3,4), DOWN tries (4,4) and LEFT tries (3,3).
        int playerCol = _ply.getPosition().getCol();

        /* If the direction the player wants is up,
         * then we will check the move one case above him. */
        if(dir == Direction.UP)
        {
            /* If the move is correct then the player moves.
             * If success, return true and let the program know that it can
             * continue. */
            if(moveCheck(playerRow - 1, playerCol))
            {
                // The player moves only once moveCheck accepts the target, so a refused move
                // changes nothing.
                _ply.setPosition(playerRow - 1, playerCol);
                return true;
            }
        }
        else if(dir == Direction.DOWN)
        {
            /* If the move is correct then the player moves.
             * If success, return true and let the program know that it can
             * continue. */
            if(moveCheck(playerRow + 1, playerCol))
            {
                _ply.setPosition(playerRow + 1, playerCol);
                return true;
            }
        }
        else if(dir == Direction.LEFT)
        {
            /* If the move is correct then the player moves.
             * If success, return true and let the program know that it can
             * continue. */
            if(moveCheck(playerRow, playerCol - 1))
            {
                _ply.setPosition(playerRow, playerCol - 1);
                return true;
            }
        }
        /* Any other direction moves the player right. */
        else
        {
            /* If the move is correct then the player moves.
             * If success, return true and let the program know that it can
             * continue. */
            if(moveCheck(playerRow, playerCol + 1))
            {
                // Reached for RIGHT and for any other value, null included, because it matches
                // none of the == tests above.
                _ply.setPosition(playerRow, playerCol + 1);
                return true;
            }
        }

        /* If the move is not legal, the player stays in the same place
         * and waits for the next action. */
        return false;
    }

    /* This checks if a position in a 2d array represents a true or a false.
     * A true is a pathway and a false a wall. */
    private boolean moveCheck(int row, int col)
    {
        // The row bound is checked before arr[row] is read, and each row's own length bounds col,
        // so ragged rows work and no index throws. With arr.length 5, row = 5 is refused at the
        // row check.
        boolean arr[][] = _maze.getMap().getArr();
        /* If any of the checks here fail then we are outside the board and
        * this section returns that the move failed. */
        if(row < 0) { return false; }
        else if (row >= arr.length) { return false; }
        else if(col < 0) { return false; }
        else if (col >= arr[row].length) { return false; }
        /* If this is true then it is legal for the player to move. */
        else if (arr[row][col]) { return true; }
        /* If false it is not a legal move for the player. */
        else { return false; }
    }
    
    /* This function allows the minotaur to move independently of the player
     * and what he does. It will always try to chase the player. */
    private void minMove()
    {
        /* Player Row. */
        int plyRow = _ply.getPosition().getRow();
        /* Player Col. */
        int plyCol = _ply.getPosition().getCol();
        /* Minotaur Row. */
        int minRow = _min.getPosition().getRow();
        /* Minotaur Col. */
        int minCol = _min.getPosition().getCol();
        /* The minotaur will only have one rule, he will always try to advance towards
        * the player one step, first closing the row gap and then the column gap. */
       
        /* If they are not on the same row, the minotaur moves along the rows. */
        if(Math.abs(plyRow - minRow) > 0) 
        {
            /* If the player is above the minotaur, then we will move up. */
            if(minRow > plyRow )
            {
                /* Safety check to control if it can move there. */
                if((moveCheck(minRow - 1, minCol))) { _min.setPosition(minRow - 1, minCol); }
            }
            /* Else if the player is below the minotaur, then we will move down. */
            else if (minRow < plyRow )
            {
                /* Safety check to control if it can move there. */
                if((moveCheck(minRow + 1, minCol))) { _min.setPosition(minRow + 1, minCol); }
            }
        }
        /* Else they are on the same row, so the minotaur moves along the columns. */
        else
        {
            /* If the player has a smaller column than the minotaur, the minotaur
            * needs to move to his left. */
            if(minCol > plyCol )
            {
                /* Safety check to control if it can move there. */
                if((moveCheck(minRow, minCol - 1))) { _min.setPosition(minRow, minCol - 1); }
            }
            /* Else if the player has a greater column than the minotaur, the minotaur
            * needs to move to his right. */
            else if(minCol < plyCol )
            {
                /* Safety check to control if it can move there. */
                if((moveCheck(minRow, minCol + 1))) { _min.setPosition(minRow, minCol + 1); }
            }
        }
    }


    /* Returns true if the player and the minotaur are in the same space. */
    private boolean death()
    {
        // Only an exact match of both coordinates is a loss. Adjacent cells, diagonals included,
        // are not.
        int plyRow = _ply.getPosition().getRow();
        int plyCol = _ply.getPosition().getCol();
        int minRow = _min.getPosition().getRow();
        int minCol = _min.getPosition().getCol();
        if(plyRow == minRow && plyCol == minCol) { return true; }
        else { return false; }
    }

    /* Same thing as in death, we just compare the player coordinates with
     * the coordinates of the exit. */
    private boolean victory()
    {
        // The exit counts only when the player stands exactly on it, and only in a turn that did
        // not end in death.
        int plyRow = _ply.getPosition().getRow();
        int plyCol = _ply.getPosition().getCol();
        int exitRow = _maze.getMap().getExit().getRow();
        int exitCol = _maze.getMap().getExit().getCol();
        if(plyRow == exitRow && plyCol == exitCol) { return true; }
        else { return false; }
    }
}
