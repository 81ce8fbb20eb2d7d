/*
 * A latitude and longitude pair stored as floats, with final fields. The constructor accepts only
 * coordinates within the ranges [-90, 90] and [-180, 180].
 */
package unnamed;

public final class LatLng2 implements GeoPoint {

  public final float latitude;
  public final float longitude;

  public LatLng2(float latitude, float longitude) {
    // Both bounds are inclusive. For example, (90, -180) passes, while (90.5, 0) fails in
    // Checks.checkArgument.
    Checks.checkArgument(
        "Invalid latitude or longitude",
        latitude >= -90.0F && latitude <= 90.0F && longitude >= -180.0F && longitude <= 180.0F);
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && LatLng2.class == other.getClass()) {
      LatLng2 that = (LatLng2) other;
      return this.latitude == that.latitude && this.longitude == that.longitude;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int result = 17;
    // Mixes both coordinates into the hash using the 17/31 scheme.
    result = 31 * result + Float.valueOf(this.latitude).hashCode();
    return 31 * result + Float.valueOf(this.longitude).hashCode();
  }

  @Override
  public final String toString() {
    return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
  }
}
