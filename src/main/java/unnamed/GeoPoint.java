package unnamed;

/** A point on the globe (LatLng2). */
public interface GeoPoint {
}
