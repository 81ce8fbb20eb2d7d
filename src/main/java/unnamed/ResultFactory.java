package unnamed;

import org.maplibre.android.geometry.LatLng;

/**
 * Turns a task's value into the type its reply carries: kind 17 a map point into a PgLatLng,
 * 14 a number into a Double, 15 a value into a Boolean; other kinds pass it on.
 */
public final class ResultFactory implements ResultConsumer {
    public final int kind;

    public ResultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 14:
                return value == null ? null : ((Number) value).doubleValue();
            case 15:
                return Boolean.TRUE.equals(value);
            case 17: {
                LatLng latLng = (LatLng) value;
                return latLng == null ? null : new PgLatLng(latLng.latitude, latLng.longitude);
            }
            default:
                return value;
        }
    }
}
