package unnamed;

/** Receives what an extractor finds. */
public interface ExtractorOutput {
}
