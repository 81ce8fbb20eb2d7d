package unnamed;

import android.content.res.AssetManager;

/** Opens a Flutter asset for the image loader. */
public interface AssetFetcherFactory {
    AssetFetcher buildFetcher(AssetManager assetManager, String path);
}
