package unnamed;

/**
 * Something held that is given back before a locked task runs.
 */
public interface ReleaseHandle {
    void release();
}
