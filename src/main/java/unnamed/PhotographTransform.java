package unnamed;

/** Transforms a picture. */
public interface PhotographTransform {
    Photograph transform(Photograph picture);
}
