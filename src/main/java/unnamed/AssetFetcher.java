package unnamed;

/** Fetches the data of one asset for the image loader. */
public interface AssetFetcher {
}
