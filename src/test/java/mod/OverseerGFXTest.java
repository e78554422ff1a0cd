/*
 * Drives the real window game from the JUnit thread. The game runs on a daemon thread, so a game
 * that never ends cannot keep the JVM alive after the timeout. The test finds the key-listening
 * component among the showing windows, sends arrow presses as synthetic events on the event
 * dispatch thread, and closes each JOptionPane by setting its value.
 */
package mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.function.Supplier;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/* Plays the window game through new OverseerGFX(), as Main starts it. It needs a display:
 * run it under xvfb-run where there is none. */
class OverseerGFXTest
{
    @Test
    @Timeout(60)
    void arrowKeysPlayTheWindowGameAndTheDialogsEndIt() throws Exception
    {
        Thread game = new Thread(OverseerGFX::new);
        game.setDaemon(true);
        game.start();
        Component board = waitFor(() ->
        {
            for(Window w : Window.getWindows())
            {
                // Only showing windows are searched, and the first component found with a key
                // listener is taken as the board.
                Component c = w.isShowing() ? keyed(w) : null;
                if(c != null) { return c; }
            }
            return null;
        });

        // A is ignored. Had it moved the player right, the downs would hit the wall and nobody
        // would be caught.
        press(board, KeyEvent.VK_A, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT);
        // OK closes the loss dialog, so the next dialog found must be the play-again question.
        assertEquals("The minotaur caught you. You lose!", answer(JOptionPane.OK_OPTION));
        assertEquals("Play again?", answer(JOptionPane.YES_OPTION));
        // This way to the exit only works from the spawns.
        press(board, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT,
            KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN);
        assertEquals("You reached the exit. You win!", answer(JOptionPane.OK_OPTION));
        assertEquals("Play again?", answer(JOptionPane.NO_OPTION));
        // join returns only because NO made the constructor finish; otherwise the 60-second
        // timeout fails the test.
        game.join();
    }

    /* Returns the component of the window that listens for keys, or null. */
    private static Component keyed(Component c)
    {
        // Depth first: a component with listeners is returned before its children are searched.
        if(c.getKeyListeners().length > 0) { return c; }
        if(c instanceof Container)
        {
            for(Component child : ((Container) c).getComponents())
            {
                Component found = keyed(child);
                if(found != null) { return found; }
            }
        }
        return null;
    }

    /* Sends the keys to the component, one press each. */
    private static void press(Component c, int... keys) throws Exception
    {
        for(int key : keys)
        {
            // invokeAndWait delivers each press to the listener, and so to the queue, before the
            // next one is sent, which keeps the moves in order.
            SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED)));
        }
    }

    /* Waits for a dialog, answers it with the value and returns its message. */
    private static Object answer(int value) throws Exception
    {
        JOptionPane pane = waitFor(() ->
        {
            for(Window w : Window.getWindows())
            {
                if(w instanceof JDialog && w.isShowing())
                {
                    // Takes the first child of the dialog's content pane as the option pane; any
                    // other first child throws ClassCastException.
                    return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
            return null;
        });
        // Setting the value closes the dialog and becomes what showConfirmDialog returns, so
        // YES_OPTION makes keepPlaying true.
        SwingUtilities.invokeAndWait(() -> pane.setValue(value));
        return pane.getMessage();
    }

    /* Polls until the supplier gives a value; the test's timeout ends a wait that never does. */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException
    {
        T value = found.get();
        while(value == null)
        {
            Thread.sleep(50);
            value = found.get();
        }
        return value;
    }
}
