package unnamed;

/** Something that can be reset. */
public interface Resettable {
    void reset();
}
