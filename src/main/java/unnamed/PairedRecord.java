/*
 * Immutable value that pairs a feature id with a screen point, a geographic position and a layer
 * id. Equality and hashing both go through EqualityUtil over the same four fields.
 */
package unnamed;

public final class PairedRecord {
    public final Object id;
    public final Vector2 point;
    public final PgLatLng latLng;
    public final String layerId;
    public PairedRecord(Object id, Vector2 point, PgLatLng latLng, String layerId) {
        this.id = id;
        this.point = point;
        this.latLng = latLng;
        this.layerId = layerId;
    }

    @Override
    public final boolean equals(Object other) {
        // The exact class check rejects null and every other type, and the same instance returns
        // true without comparing fields.
        if (other != null && other.getClass().equals(PairedRecord.class)) {
            if (this != other) {
                PairedRecord record = (PairedRecord)other;
                if (!EqualityUtil.areEqual(this.id, record.id)) {
                    return false;
                }

                if (!EqualityUtil.areEqual(this.point, record.point)) {
                    return false;
                }

                if (!EqualityUtil.areEqual(this.latLng, record.latLng)) {
                    return false;
                }

                if (!EqualityUtil.areEqual(this.layerId, record.layerId)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Seeds with the class hash and folds each field in with multiplier 31, in the same order
        // that equals compares them.
        int result = PairedRecord.class.hashCode();
        result = result * 31 + EqualityUtil.hashOf(this.id);
        result = result * 31 + EqualityUtil.hashOf(this.point);
        result = result * 31 + EqualityUtil.hashOf(this.latLng);
        result = result * 31 + EqualityUtil.hashOf(this.layerId);
        return result;
    }

    @Override
    public final String toString() {
        return "PgFeatureTap(id=" + this.id + ", point=" + this.point + ", latLng=" + this.latLng + ", layerId=" + this.layerId + ')';
    }
}
