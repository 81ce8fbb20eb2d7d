package unnamed;

/**
 * A task that makes one value when it is run: the backup's loaders and resets, and the small
 * lazy helpers.
 */
public interface Factory {
    Object create();
}
