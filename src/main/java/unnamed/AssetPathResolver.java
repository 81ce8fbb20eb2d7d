package unnamed;

/** The engine's asset lookup: where a Flutter asset lies in the app's assets. */
public class AssetPathResolver {
    public String getAssetFilePath(String asset) {
        return "flutter_assets/" + asset;
    }
}
