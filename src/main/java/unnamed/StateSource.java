package unnamed;

/** A flow that holds a current state; it never repeats a value. */
public interface StateSource extends UpstreamFlow {
}
