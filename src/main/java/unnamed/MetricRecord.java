package unnamed;

/** Map codec 0xA1: a location fix set by hand (point first on the wire). */
public final class MetricRecord {
    public final long time;
    public final PgLatLng position;
    public final Double altitude;
    public final Double bearing;
    public final Double speed;
    public final Double accuracy;
    public final Double verticalAccuracy;

    public MetricRecord(long time, PgLatLng position, Double altitude, Double bearing, Double speed, Double accuracy, Double verticalAccuracy) {
        this.time = time;
        this.position = position;
        this.altitude = altitude;
        this.bearing = bearing;
        this.speed = speed;
        this.accuracy = accuracy;
        this.verticalAccuracy = verticalAccuracy;
    }
}
