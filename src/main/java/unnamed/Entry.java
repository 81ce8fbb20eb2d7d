package unnamed;

/**
 * One item handed to a list sink's target.
 */
public interface Entry {
}
