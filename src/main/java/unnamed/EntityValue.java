package unnamed;

/** Map codec 0x8B: two corners of a lat/lng box. */
public final class EntityValue {
    public final PgLatLng firstPoint;
    public final PgLatLng secondPoint;

    public EntityValue(PgLatLng firstPoint, PgLatLng secondPoint) {
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
    }
}
