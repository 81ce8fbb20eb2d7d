package unnamed;

import org.maplibre.android.maps.MapLibreMap;

/** Answers a camera move's call when the move ends (success) or is cancelled (error). */
public final class CameraCallback implements MapLibreMap.CancelableCallback {
    public final RegionCallback callback;
    public final int kind;

    public CameraCallback(RegionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        callback.error("CAMERA_CANCELLED", "The camera move was cancelled", null);
    }

    @Override
    public void onFinish() {
        callback.success(null);
    }
}
