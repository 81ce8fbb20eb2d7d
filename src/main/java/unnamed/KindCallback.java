package unnamed;

/** A callback whose role kind picks. */
public class KindCallback {
    public final int kind;

    public KindCallback(int kind) {
        this.kind = kind;
    }

    /** Called with a bitmap that a cache dropped; does nothing unless a kind overrides it. */
    public void onEvicted(android.graphics.Bitmap bitmap) {
    }
}
