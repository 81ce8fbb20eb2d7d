/*
 * Copies a Map into a new LinkedHashMap, keeping the source's iteration order and casting every
 * key and value to String. A null map, key or value throws NullPointerException, and a non-String
 * key or value throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StringMapConverter extends FunctionReferenceImpl implements ResultConsumer {
    /**
     * Shared instance that acts as a one-argument function reference.
     */
    public static final StringMapConverter STRING_MAP = new StringMapConverter(1, MapUtils.class, "stringMap", "stringMap(Ljava/lang/Object;)Ljava/util/Map;", 1);

    @Override
    public final Object invoke(final Object p0) {
        p0.getClass();
        final Iterable entries = ((Map) p0).entrySet();
        // Pre-size the result, never below 16
        final int capacity = MapSizing.capacityFor(CollectionUtil.sizeOrDefault(entries));
        final int initialCapacity = capacity < 16 ? 16 : capacity;
        final Map stringMap = new LinkedHashMap<>(initialCapacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            key.getClass();
            String name = (String) key;
            value.getClass();
            stringMap.put(name, (String) value);
        }
        return stringMap;
    }

    public StringMapConverter(int arity, Class ownerClass, String name, String signature, int flags) {
        super(arity, ownerClass, name, signature, flags);
    }
}
