package unnamed;

import android.util.TypedValue;
import java.util.WeakHashMap;

/** The colour state list cache of {@link GeneralUtils#getColorStateList}, per resources and theme. */
public final class ResourcesCompatCache {
    public static final Object cacheLock = new Object();
    public static final WeakHashMap colorStateLists = new WeakHashMap(0);
    public static final ThreadLocal typedValueHolder = new ThreadLocal();
}
