package unnamed;

import org.maplibre.android.camera.CameraPosition;

/** Turns a task's value into its reply type: kind 3 a camera position into the pigeon camera (CameraPositionRecord); other kinds pass it on. */
public final class ListTask implements ResultConsumer {
    public final int kind;

    public ListTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 3 && value != null) {
            CameraPosition position = (CameraPosition) value;
            return new CameraPositionRecord(position.bearing, new PgLatLng(position.target.latitude, position.target.longitude), position.tilt, position.zoom);
        }
        return value;
    }
}
