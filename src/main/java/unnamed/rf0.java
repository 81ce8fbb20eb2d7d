package unnamed;

/** Base marker of the feature types. */
public interface rf0 {
}
