package mod;

/**
 * Overseer compares directions with ==, so their declaration order carries no meaning.
 */
public enum Direction 
{
    /* The 4 directions the player can move in. */
    UP,
    DOWN,
    LEFT,
    RIGHT;
}
