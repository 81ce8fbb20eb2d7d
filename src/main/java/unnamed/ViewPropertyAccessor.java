package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * One accessor class for three view properties, picked by mode: 0 and default are Boolean, 1 is
 * CharSequence.
 */
public final class ViewPropertyAccessor extends lx0 {
    public final int mode;

    public ViewPropertyAccessor(int tag, Class valueType, int changeType, int minSdk, int mode) {
        super(0);
        this.k = tag;
        this.n = valueType;
        this.m = changeType;
        this.l = minSdk;
        this.mode = mode;
    }

    @Override
    public final Object c(View view) {
        switch (mode) {
            case 0:
                return nb2.c(view);
            case 1:
                return nb2.a(view);
            default:
                return nb2.b(view);
        }
    }

    @Override
    public final void d(View view, Object obj) {
        switch (mode) {
            case 0:
                nb2.f(view, (Boolean) obj);
                break;
            case 1:
                nb2.e(view, (CharSequence) obj);
                break;
            default:
                nb2.d(view, (Boolean) obj);
                break;
        }
    }

    @Override
    public final boolean g(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Boolean left = (Boolean) obj;
                Boolean right = (Boolean) obj2;
                // Null counts as false, so null and FALSE count as equal and no change is
                // reported.
                return !((left != null && left) == (right != null && right));
            case 1:
                // TextUtils.equals treats two nulls as equal and compares the contents of the
                // text.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default:
                Boolean left2 = (Boolean) obj;
                Boolean right2 = (Boolean) obj2;
                return !((left2 != null && left2) == (right2 != null && right2));
        }
    }
}
