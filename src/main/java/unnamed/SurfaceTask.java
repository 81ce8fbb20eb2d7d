package unnamed;

/** A task of a surface callback, by kind. */
public final class SurfaceTask {
    public final int kind;
    public final Object owner;

    public SurfaceTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
