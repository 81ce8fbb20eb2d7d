package unnamed;

/** An extractor made by an extractor factory. */
public final class AlternateExtractor implements Extractor {
}
