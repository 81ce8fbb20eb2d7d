package unnamed;

import android.content.res.AssetManager;

/** Fetches an asset from the app's assets by path. */
public final class AssetStreamLoader implements AssetFetcher {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public AssetStreamLoader(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
