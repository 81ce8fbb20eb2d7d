package unnamed;

/** Something that tells whether it has a numbered feature. */
public interface FeatureHolder {
    boolean hasFeature(int feature);
}
