package unnamed;

/**
 * Makes a new value from the old one.
 */
public interface Transform {
    Object apply(Object value);
}
