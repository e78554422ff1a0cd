/*
 * Runs the text game end to end and checks both its messages and the boards printed between moves.
 * play restores both streams in finally, so a game that throws does not leave later tests on the
 * swapped streams. boards turns the output into one string per board, which lets tests compare
 * positions before and after a move.
 */
package mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/* Plays the text game through new Overseer(), as Main starts it, with System.in and System.out
 * swapped. MAZE2 is 5 by 5: the player starts top left, the exit is bottom right and the
 * minotaur starts in a pocket at row 2, column 2. */
class OverseerTest
{
    private static final String WIN = "You reached the exit. You win!";
    private static final String LOSE = "The minotaur caught you. You lose!";

    /* Plays the given lines, one a line, and returns all that the game printed. */
    private String play(String... lines)
    {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try
        {
            // The final newline lets nextLine return the last answer; if the script runs out
            // before the game ends, nextLine throws and the test fails.
            System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes()));
            System.setOut(new PrintStream(printed, true));
            new Overseer();
        }
        finally
        {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    /* Returns the boards printed, in order, each as its rows joined by '/'. */
    private List<String> boards(String printed)
    {
        List<String> boards = new ArrayList<>();
        String board = "";
        for(String line : printed.split("\\R"))
        {
            // A line made only of board characters is a row, and the first other line closes the
            // board; a prompt follows every board, so each board is closed.
            if(line.matches("[#.PME]+")) { board += line + "/"; }
            else if(!board.isEmpty()) { boards.add(board); board = ""; }
        }
        return boards;
    }

    @Test
    void reachingTheExitWins()
    {
        String printed = play("d", "d", "d", "d", "s", "s", "s", "s", "n");
        assertTrue(printed.contains(WIN));
        assertFalse(printed.contains(LOSE));
    }

    @Test
    void walkingIntoTheMinotaurLoses()
    {
        String printed = play("s", "s", "d", "n");
        assertTrue(printed.contains(LOSE));
        assertFalse(printed.contains(WIN));
    }

    @Test
    void aRefusedMoveLeavesPlayerAndMinotaurWhereTheyAre()
    {
        // At (2,0) the minotaur is next to the player at (2,1), so a step on the refused move
        // would catch the player. Then the player goes down and along the bottom row to the exit.
        String printed = play("s", "s", "a", "s", "s", "d", "d", "d", "d", "n");
        assertTrue(printed.contains("You cannot move there."));
        List<String> boards = boards(printed);
        // Boards 2 and 3 come before and after the refused a, with the player at (2,0); equal
        // strings mean neither piece moved.
        assertEquals(boards.get(2), boards.get(3));
        assertTrue(printed.contains(WIN));
    }

    @Test
    void playingAgainStartsFromTheSpawnsThenQuits()
    {
        String printed = play("s", "s", "d", "y", "d", "d", "d", "d", "s", "s", "s", "s", "n");
        assertTrue(printed.indexOf(LOSE) < printed.indexOf(WIN));
        List<String> boards = boards(printed);
        // The first game prints boards 0 to 2 before d loses, so board 3 opens the second game;
        // matching board 0 means both pieces went back to their spawns.
        assertEquals(boards.get(0), boards.get(3));
    }

    @Test
    void aMistypedKeyIsAskedAgainAndMovesNothing()
    {
        // Had x moved the player right, the two downs would hit the wall and nobody be caught.
        String printed = play("x", "s", "s", "d", "maybe", "n");
        assertTrue(printed.contains("Unknown key, type w, a, s or d."));
        assertTrue(printed.contains(LOSE));
        // Two "Play again?" prompts show that "maybe" was asked again before n ended the game.
        assertEquals(2, printed.split("Play again\\?", -1).length - 1);
    }

    @Test
    void minotaurClosesTheRowGapFirstAndStaysWhenAWallBlocksIt()
    {
        // Player at (0,1): the row step up is a wall and the column step left is open, so the
        // minotaur stays. Back at (0,0) and down to (2,0): rows match, so it steps left.
        List<String> boards = boards(play("d", "a", "s", "s", "d", "n"));
        // Board 1 comes after d: P is at row 0, column 1, and M stays at row 2, column 2.
        assertEquals(".P.../.###./..M#./.#.#./....E/", boards.get(1));
        // Board 4 comes after d, a, s, s: P is at (2,0) and M has stepped left to (2,1).
        assertEquals("...../.###./PM.#./.#.#./....E/", boards.get(4));
    }
}
