package mod;

import view.Graphics;

/* The objective of this class is to instantiate all the basic
 * variables and to make them move between classes smoothly. */
public class Overseer
{
    private Maze _maze;
    private Player _ply;
    private Minotaur _min;
    private Graphics _gfx;

    /* Initializes the maze, player and minotaur,
    * and the component of graphics, then starts the game. */
    public Overseer()
    {
        // Every game in the session uses this one maze. resetMap restores the spawns but never
        // swaps the maze.
        _maze = Maze.MAZE2;
        // Player and Minotaur copy their spawn positions, so moving them later leaves the map's
        // spawns intact for resetMap.
        _ply = new Player(_maze.getMap().getPlySpawn());
        _min = new Minotaur(_maze.getMap().getMinSpawn());
        _gfx = new Graphics();
        // play() runs the whole session here, so the constructor only returns after the user
        // declines to keep playing.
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

            // Each pass handles one player input. The minotaur steps only after a successful
            // player move and goes at most one cell: along the rows while the rows differ,
            // otherwise along the columns. If that cell is a wall it stays put rather than trying
            // the other axis. Death is tested before victory, so a turn where both hold counts as
            // lost.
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
                    // Walking onto the minotaur also ends here. minMove leaves it in place when
                    // both coordinates already match.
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
        // Spawns are read from the map each time. They keep their start values because Player and
        // Minotaur only ever move their own copies.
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
        Direction dir = _gfx.move(_maze, _ply, _min);

        /* The current position of the player. */
        int playerRow = _ply.getPosition().getRow();
        // UP and DOWN change the row, LEFT and RIGHT the column, so from (3,4) UP tries (2,4).
        // moveCheck rejects cells off the board, so moves at the edge fail instead of throwing.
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
                // The position changes only after moveCheck accepts the target cell, so a rejected
                // move leaves the player where it was.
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
        /* The board to check against. */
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
        // Death needs both coordinates to match exactly. Being next to the minotaur, even
        // diagonally, is not a loss.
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
        // The exit only counts when the player stands exactly on it, and it is only tested in a
        // turn that did not end in death.
        int plyRow = _ply.getPosition().getRow();
        int plyCol = _ply.getPosition().getCol();
        int exitRow = _maze.getMap().getExit().getRow();
        int exitCol = _maze.getMap().getExit().getCol();
        if(plyRow == exitRow && plyCol == exitCol) { return true; }
        else { return false; }
    }
}
