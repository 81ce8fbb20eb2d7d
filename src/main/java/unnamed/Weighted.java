package unnamed;

/** Map codec 0x95: camera update that zooms by an amount around a point. */
public final class Weighted extends CameraUpdate {
    public final double weight;
    public final Vector2 vector;

    public Weighted(double weight, Vector2 vector) {
        this.weight = weight;
        this.vector = vector;
    }
}
