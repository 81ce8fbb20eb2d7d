package unnamed;

/** Builds a pigeon point from a latitude and a longitude. */
public final class Coordinates {
    private Coordinates() {
    }

    public static PgLatLng of(double latitude, double longitude) {
        return new PgLatLng(latitude, longitude);
    }
}
