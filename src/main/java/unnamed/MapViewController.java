package unnamed;

import org.maplibre.android.snapshotter.MapSnapshotter;

/** The map controller as the snapshot callbacks see it: the snapshotter in flight and its request. */
public class MapViewController {
    public MapSnapshotter snapshotter;
    public SnapshotRequest pendingRequest;
}
