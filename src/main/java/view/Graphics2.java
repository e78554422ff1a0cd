/*
 * Swing view for the window game. The panel's key listener runs on the event dispatch thread and
 * pushes arrow directions into a blocking queue, while move repaints and then takes the next
 * direction from that queue; move must therefore run off the event dispatch thread, or no key
 * could ever arrive. draw reads only the Map, Player and Minotaur given to the constructor, so
 * updates show only when those objects change in place. Results and questions use modal dialogs
 * owned by the frame.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import mod.Direction;
import mod.Map;
import mod.Minotaur;
import mod.Player;
import mod.Position;

/* The window view: draws the board with Swing and reads the arrow keys pressed in it. */
public class Graphics2
{
    /* The width and height of one cell, in pixels. */
    private static final int CELL = 40;
    private static final String HINT = "Arrow keys move the player.";
    private Map _map;
    private Player _ply;
    private Minotaur _min;
    private JFrame _frame;
    private JPanel _board;
    private JLabel _status;
    /* The arrow keys pressed and not yet read by move(). */
    private BlockingQueue<Direction> _keys = new LinkedBlockingQueue<>();

    /* Opens the window, sized to the map's grid, and draws the board. */
    public Graphics2(Map map, Player ply, Minotaur min)
    {
        _map = map;
        _ply = ply;
        _min = min;
        _board = new JPanel()
        {
            @Override
            protected void paintComponent(java.awt.Graphics g)
            {
                super.paintComponent(g);
                draw(g);
            }
        };
        boolean[][] arr = map.getArr();
        // The width comes from row 0 alone, so an empty grid throws here; MAZE2's 5 by 5 grid
        // gives a 200 by 200 pixel panel.
        _board.setPreferredSize(new Dimension(arr[0].length * CELL, arr.length * CELL));
        // Without focus the panel gets no key events, and _keys would never fill.
        _board.setFocusable(true);
        _board.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                switch(e.getKeyCode())
                {
                    // Presses made while move is not waiting stay queued, so the next call returns
                    // the oldest one at once; keys other than the arrows are dropped.
                    case KeyEvent.VK_UP: _keys.add(Direction.UP); break;
                    case KeyEvent.VK_DOWN: _keys.add(Direction.DOWN); break;
                    case KeyEvent.VK_LEFT: _keys.add(Direction.LEFT); break;
                    case KeyEvent.VK_RIGHT: _keys.add(Direction.RIGHT); break;
                    default: break;
                }
            }
        });
        _status = new JLabel(HINT);
        _frame = new JFrame("Maze");
        // Closing the window ends the whole JVM, even while move is blocked in take.
        _frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        _frame.add(_board, BorderLayout.CENTER);
        _frame.add(_status, BorderLayout.SOUTH);
        _frame.pack();
        _frame.setResizable(false);
        _frame.setVisible(true);
    }

    /* Redraws the board and takes back the keyboard from any dialog, then waits for an arrow
     * key pressed in the window. The map, player and minotaur are the ones the window was
     * opened with, as the game moves them in place.
     * returns: the direction of that key, never null */
    public Direction move(Map map, Player ply, Minotaur min)
    {
        _board.repaint();
        _board.requestFocus();
        try
        {
            Direction dir = _keys.take();
            // Clears any refusal text left by noMove once the next key arrives.
            _status.setText(HINT);
            return dir;
        }
        catch(InterruptedException e)
        {
            // An interrupt while waiting becomes an unchecked exception, so the caller never gets
            // a null direction.
            throw new IllegalStateException(e);
        }
    }

    /* Tells the player, under the board, that the move was refused. */
    public void noMove()
    {
        _status.setText("You cannot move there.");
    }

    /* Shows the board as it stands and tells the player that the game is lost. */
    public void loseGame()
    {
        _board.repaint();
        JOptionPane.showMessageDialog(_frame, "The minotaur caught you. You lose!");
    }

    /* Shows the board as it stands and tells the player that the game is won. */
    public void winGame()
    {
        _board.repaint();
        JOptionPane.showMessageDialog(_frame, "You reached the exit. You win!");
    }

    /* Asks whether to play again.
     * returns: true for yes */
    public boolean keepPlaying()
    {
        // Closing the dialog returns CLOSED_OPTION, which counts as no.
        return JOptionPane.showConfirmDialog(_frame, "Play again?", "Maze",
            JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /* Draws every cell, then the exit, the player and the minotaur. */
    private void draw(java.awt.Graphics g)
    {
        boolean[][] arr = _map.getArr();
        for(int row = 0; row < arr.length; row++)
        {
            for(int col = 0; col < arr[row].length; col++)
            {
                g.setColor(arr[row][col] ? Color.WHITE : Color.DARK_GRAY);
                g.fillRect(col * CELL, row * CELL, CELL, CELL);
            }
        }
        // In this order, the minotaur's red covers the player's blue on a shared cell, unlike the
        // text view, where P wins.
        fill(g, _map.getExit(), Color.GREEN);
        fill(g, _ply.getPosition(), Color.BLUE);
        fill(g, _min.getPosition(), Color.RED);
    }

    /* Fills the cell at the given position with the given colour. */
    private void fill(java.awt.Graphics g, Position pos, Color color)
    {
        g.setColor(color);
        // A 4-pixel inset on each side leaves the cell's colour as a border; row 2, column 2 gets
        // a 32 by 32 square at (84, 84).
        g.fillRect(pos.getCol() * CELL + 4, pos.getRow() * CELL + 4, CELL - 8, CELL - 8);
    }
}
