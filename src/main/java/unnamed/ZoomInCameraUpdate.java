/*
 * A camera update with no state. Every instance equals every other, all share the class hash code,
 * and each prints as PgCameraUpdateZoomIn().
 */
package unnamed;

public final class ZoomInCameraUpdate extends CameraUpdate {
  @Override
  public final boolean equals(Object o) {
    return o != null && o.getClass().equals(ZoomInCameraUpdate.class);
  }

  @Override
  public final int hashCode() {
    return ZoomInCameraUpdate.class.hashCode();
  }

  @Override
  public final String toString() {
    return "PgCameraUpdateZoomIn()";
  }
}
