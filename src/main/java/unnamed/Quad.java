/*
 * Holds the four corner points of a region as the map codec reads them; all fields are final and
 * set once by the constructor in the order given.
 */
package unnamed;

/** Map codec 0x8C: four corners of a region. */
public final class Quad {
    public final PgLatLng firstPoint;
    public final PgLatLng secondPoint;
    public final PgLatLng thirdPoint;
    public final PgLatLng fourthPoint;

    public Quad(PgLatLng firstPoint, PgLatLng secondPoint, PgLatLng thirdPoint, PgLatLng fourthPoint) {
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
        this.thirdPoint = thirdPoint;
        this.fourthPoint = fourthPoint;
    }
}
