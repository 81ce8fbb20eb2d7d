package unnamed;

/** State that a part can save and restore. */
public final class Savable {
}
