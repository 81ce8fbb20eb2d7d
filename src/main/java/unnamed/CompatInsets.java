/*
 * Immutable edge insets, with an all-zero NONE constant and a converter from the platform Insets
 * type. Equality and hashing compare all four edges.
 */
package unnamed;

import android.graphics.Insets;

/** Insets of the four edges in pixels, as the compat layer hands them out. */
public final class CompatInsets {
    public static final CompatInsets NONE = new CompatInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CompatInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static CompatInsets fromPlatform(Insets insets) {
        return new CompatInsets(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CompatInsets)) return false;
        CompatInsets that = (CompatInsets) other;
        return left == that.left && top == that.top && right == that.right && bottom == that.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges in order with a multiplier of 31: (1,2,3,4) gives ((1*31+2)*31+3)*31+4 =
        // 31810, while (4,3,2,1) gives 122110.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
