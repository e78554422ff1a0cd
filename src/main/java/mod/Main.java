/*
 * Entry point that picks the console game or the Swing game from the first command-line argument.
 */
package mod;

/* Starts the game: the text game with the argument text, else the window game. */
public class Main
{
    /* Runs the chosen game until the user declines to play again, then ends the program. */
    public static void main(String[] args)
    {
        // The match is exact and case-sensitive, so "Text" or " text" opens the window game.
        if(args.length > 0 && args[0].equals("text")) { new Overseer(); }
        else { new OverseerGFX(); }
        // The window's threads would keep the program alive, so it is ended here.
        System.exit(0);
    }
}
