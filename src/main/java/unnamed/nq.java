package unnamed;

/** A picture that a {@link pc1} transforms. */
public class nq {
}
