package unnamed;

import android.text.SpannableStringBuilder;

/**
 * Builds a text cue: its text a, line e of type f and anchor g, position h, text size k of type j,
 * size l and vertical type p.
 */
public final class vr {
    public CharSequence a = new SpannableStringBuilder();
    public float e = -3.4028235E38f;
    public int f = Integer.MIN_VALUE;
    public int g = Integer.MIN_VALUE;
    public float h = -3.4028235E38f;
    public int j = Integer.MIN_VALUE;
    public float k = -3.4028235E38f;
    public float l = -3.4028235E38f;
    public int p = Integer.MIN_VALUE;

    public wr a() {
        return new wr(a, null, null, null, e, f, g, h, Integer.MIN_VALUE, j, k, l, -3.4028235E38f, false,
                -16777216, p, 0.0f, 0);
    }
}
