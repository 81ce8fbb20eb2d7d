/*
 * Supplies a new empty ConcurrentSkipListMap on every get() call. throwIllegalArgument builds its
 * message from obj followed by suffix, and capacity only presizes the builder.
 */
package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

public final class SkipListMapFactory implements ValueProvider {
    @Override
    public Object get() {
        return new ConcurrentSkipListMap();
    }

    public static void throwIllegalArgument(int capacity, int suffix, Object obj) {
        throw new IllegalArgumentException(new StringBuilder(capacity).append(obj).append(suffix).toString());
    }
}
