package unnamed;

/** Pulls tracks and samples out of a container. */
public interface Extractor {
}
