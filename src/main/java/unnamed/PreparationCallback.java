package unnamed;

/** Gives the core state of a component. */
public interface PreparationCallback {
    Object toCoreState();
}
