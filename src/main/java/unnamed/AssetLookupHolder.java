package unnamed;

/** The engine's assets slot of a plug-in binding: holds the asset path resolver. */
public class AssetLookupHolder extends SharedRegistry {
    public final Object resolver;

    public AssetLookupHolder(Object resolver) {
        this.resolver = resolver;
    }
}
