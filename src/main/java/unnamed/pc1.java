package unnamed;

/** Transforms a picture. */
public interface pc1 {
    nq a(nq picture);
}
