package unnamed;

import java.io.Closeable;
import java.util.HashMap;
import java.util.LinkedHashSet;

/** A view model: its tagged values and closeables, closed with it. */
public class CacheEntry {
    public volatile boolean closed;
    public HashMap<String, Object> map;
    public LinkedHashSet<Closeable> closeables;

    public static void closeQuietly(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (Exception ignored) {
                // A failed close does not stop the others.
            }
        }
    }

    /** Called once when the model is cleared. */
    public void onClosed() {
    }
}
