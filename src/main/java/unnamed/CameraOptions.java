package unnamed;

/** Applies a map options update from Dart to the map view; of the options it knows the tracking mode. */
public final class CameraOptions {
    private CameraOptions() {
    }

    public static void apply(DetailedRecord options, TrackingMapView view, double density) {
        if (options != null && options.trackingMode != null) view.setTrackingMode(options.trackingMode.value);
    }
}
