package unnamed;

/** Makes a fetcher with the loaders a payload offers. */
public interface FetcherFactory {
  Fetcher createFetcher(Payload config);
}
