package unnamed;

/**
 * A subtitle region: where its cues are placed (position b, line c of line type d and line anchor
 * e), its width f and height g, its text size k of type h, and its vertical type j.
 */
public final class h62 {
    public final float b;
    public final float c;
    public final int d;
    public final int e;
    public final float f;
    public final float g;
    public final int h;
    public final float i;
    public final int j;

    public h62(float b, float c, int d, int e, float f, float g, int h, float i, int j) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
