package unnamed;

/** Map codec 0xA5: a feature tapped at a screen point, with three points. */
public final class PolygonRecord {
    public final Object data;
    public final Vector2 vector;
    public final PgLatLng firstPoint;
    public final PgLatLng secondPoint;
    public final PgLatLng thirdPoint;
    public final String text;

    public PolygonRecord(Object data, Vector2 vector, PgLatLng firstPoint, PgLatLng secondPoint, PgLatLng thirdPoint, String text) {
        this.data = data;
        this.vector = vector;
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
        this.thirdPoint = thirdPoint;
        this.text = text;
    }
}
