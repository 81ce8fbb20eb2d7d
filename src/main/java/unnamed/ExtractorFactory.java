package unnamed;

/** Makes the extractors to try on a stream. */
public interface ExtractorFactory {
  Extractor[] createExtractors();
}
