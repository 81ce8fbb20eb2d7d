package unnamed;

import org.maplibre.android.snapshotter.MapSnapshotter;

/** One snapshot request: the controller that asked, its snapshotter and the call to answer. */
public final class SnapshotRequest {
    public final MapViewController controller;
    public final MapSnapshotter snapshotter;
    public final Call call;

    public SnapshotRequest(MapViewController controller, MapSnapshotter snapshotter, Call call) {
        this.controller = controller;
        this.snapshotter = snapshotter;
        this.call = call;
    }
}
