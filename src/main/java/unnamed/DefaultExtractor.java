package unnamed;

/** An extractor made by an extractor factory. */
public final class DefaultExtractor implements Extractor {
}
