/*
 * Holds cache entries keyed by object in insertion order and closes them together. closeAll marks
 * each entry closed, quietly closes every value in its map and every registered Closeable while
 * holding that collection's lock, calls onClosed, and finally empties the cache.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceCache {
    public final LinkedHashMap<Object, CacheEntry> entries = new LinkedHashMap<>();

    public final void closeAll() {
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            CacheEntry entry = (CacheEntry) it.next();
            // Set before any resource is closed, so code that checks closed sees the entry as
            // closed while its resources are being released.
            entry.closed = true;
            HashMap<String, Object> innerMap = entry.map;
            if (innerMap != null) {
                // Iterates while holding the map's own monitor.
                synchronized (innerMap) {
                    Iterator valueIterator = entry.map.values().iterator();
                    while (valueIterator.hasNext()) {
                        CacheEntry.closeQuietly(valueIterator.next());
                    }
                }
            }
            LinkedHashSet<Closeable> closeables = entry.closeables;
            if (closeables != null) {
                synchronized (closeables) {
                    Iterator<Closeable> closeableIterator = entry.closeables.iterator();
                    while (closeableIterator.hasNext()) {
                        CacheEntry.closeQuietly(closeableIterator.next());
                    }
                }
                // Closeables are dropped after closing, but the map values stay in the map.
                entry.closeables.clear();
            }
            entry.onClosed();
        }
        this.entries.clear();
    }
}
