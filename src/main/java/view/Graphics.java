/*
 * Console view for the text game. move builds the whole board as one string, with P, M and E laid
 * over the grid's dots and hashes, prints it, then blocks until a valid key is read. The other
 * methods print one line each. Every prompt reads through the single Scanner, since a second
 * Scanner over System.in could buffer ahead and swallow lines meant for the first.
 */
package view;

import java.util.Scanner;

import mod.Direction;
import mod.Map;
import mod.Maze;
import mod.Minotaur;
import mod.Player;
import mod.Position;

/* The text view: prints the board on System.out and reads the player's keys from System.in. */
public class Graphics
{
    /* The one reader of System.in for the whole session. */
    private Scanner _in;

    /* Creates the view and its reader of System.in. */
    public Graphics()
    {
        _in = new Scanner(System.in);
    }

    /* Prints the board, then asks for a direction until one of w, a, s, d is typed.
     * returns: the direction typed, never null */
    public Direction move(Maze maze, Player ply, Minotaur min)
    {
        Map map = maze.getMap();
        boolean[][] arr = map.getArr();
        StringBuilder board = new StringBuilder();
        for(int row = 0; row < arr.length; row++)
        {
            for(int col = 0; col < arr[row].length; col++)
            {
                // P takes priority over M, and M over E: if the minotaur stands on the player's
                // cell only P shows, and a player on the exit hides E.
                if(isAt(ply.getPosition(), row, col)) { board.append('P'); }
                else if(isAt(min.getPosition(), row, col)) { board.append('M'); }
                else if(isAt(map.getExit(), row, col)) { board.append('E'); }
                else { board.append(arr[row][col] ? '.' : '#'); }
            }
            // Rows end with the platform separator, so a 5 by 5 maze prints five lines of five
            // characters.
            board.append(System.lineSeparator());
        }
        System.out.print(board);

        while(true)
        {
            System.out.println("Move (w up, a left, s down, d right):");
            // trim lets " w " count, but keys are case-sensitive, so "W" is refused; nextLine
            // throws once System.in has no more lines.
            switch(_in.nextLine().trim())
            {
                case "w": return Direction.UP;
                case "a": return Direction.LEFT;
                case "s": return Direction.DOWN;
                case "d": return Direction.RIGHT;
                default: System.out.println("Unknown key, type w, a, s or d.");
            }
        }
    }

    /* Tells the player that the move was refused. */
    public void noMove()
    {
        System.out.println("You cannot move there.");
    }

    /* Tells the player that the game is lost. */
    public void loseGame()
    {
        System.out.println("The minotaur caught you. You lose!");
    }

    /* Tells the player that the game is won. */
    public void winGame()
    {
        System.out.println("You reached the exit. You win!");
    }

    /* Asks whether to play again until y or n is typed.
     * returns: true for y, false for n */
    public boolean keepPlaying()
    {
        while(true)
        {
            System.out.println("Play again? (y/n)");
            String answer = _in.nextLine().trim();
            // Any other answer, an empty line included, repeats the question with no further
            // message.
            if(answer.equals("y")) { return true; }
            else if(answer.equals("n")) { return false; }
        }
    }

    /* Returns true if the position is at the given row and column. */
    private boolean isAt(Position pos, int row, int col)
    {
        return pos.getRow() == row && pos.getCol() == col;
    }
}
