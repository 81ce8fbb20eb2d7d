/*
 * Pairs an AssetManager with the factory that builds AssetFetchers for asset paths, plus an
 * integer kind; nothing here calls the factory.
 */
package unnamed;

import android.content.res.AssetManager;

/** Loads assets, opened through the factory. */
public final class AssetLoader implements ModelLoader {
    public final int kind;
    public final AssetManager assets;
    public final AssetFetcherFactory factory;

    public AssetLoader(int kind, AssetManager assets, AssetFetcherFactory factory) {
        this.kind = kind;
        this.assets = assets;
        this.factory = factory;
    }
}
