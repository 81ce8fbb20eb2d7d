package unnamed;

import android.view.View;

/**
 * An accessibility property of a view: its tag key (k), first platform level (l), change type (m)
 * and value type (n); c() reads it, d() writes it, g() tells whether a new value differs.
 */
public abstract class lx0 {
    public int k;
    public int l;
    public int m;
    public Class n;

    public lx0(int unused) {
    }

    public abstract Object c(View view);

    public abstract void d(View view, Object value);

    public abstract boolean g(Object oldValue, Object newValue);
}
