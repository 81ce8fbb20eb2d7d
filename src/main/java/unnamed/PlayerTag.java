package unnamed;

/** Identifies the player that prepares a source. */
public final class PlayerTag {
}
