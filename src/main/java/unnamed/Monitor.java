package unnamed;

/**
 * An object whose lock orders a player's writes before a reader goes on.
 */
public final class Monitor {
}
