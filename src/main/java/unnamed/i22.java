package unnamed;

/**
 * What a kind 1 DataHolder delegates to.
 */
public interface i22 {
}
