/*
 * Value object for a camera update that sets the bearing, with equality and hashing based on the
 * exact class and the bearing value.
 */
package unnamed;

public final class CameraBearingUpdate extends CameraUpdate {
    public final double bearing;

    public CameraBearingUpdate(double bearing) {
        this.bearing = bearing;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean equal;
        // The class must match exactly, so another CameraUpdate type is never equal, even with the
        // same bearing.
        if (obj == null || !obj.getClass().equals(CameraBearingUpdate.class)) {
            equal = false;
        } else {
            if (this == obj) {
                equal = true;
            } else {
                CameraBearingUpdate other = (CameraBearingUpdate) obj;
                // Compares through NumberUtils rather than ==, which would treat NaN and signed
                // zeros differently.
                equal = NumberUtils.areEqual(this.bearing, other.bearing);
            }
        }
        return equal;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Adds the class hash times 31, so equal bearings on different update types tend to hash
        // differently; this must stay in step with the NumberUtils comparison in equals.
        return NumberUtils.hashOf(this.bearing) + (CameraBearingUpdate.class.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PgCameraUpdateBearingTo(bearing=" + this.bearing + ")";
    }
}
