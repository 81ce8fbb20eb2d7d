package unnamed;

/** A component that a ComponentHolder holds. */
public interface Component {
}
