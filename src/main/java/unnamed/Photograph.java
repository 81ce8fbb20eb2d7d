package unnamed;

/** A picture that a {@link PhotographTransform} transforms. */
public class Photograph {
}
