package unnamed;

/**
 * The settings that a kind 6 DataHolder keeps for its renderer.
 */
public final class wf {
}
