package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the minified AppCompat Toolbar field Q, its menu host with the providers m. */
public class Toolbar {
    /** A menu host: its menu providers. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList m = new CopyOnWriteArrayList();
    }

    public final MenuHost Q = new MenuHost();
}
