/*
 * Shares one immutable empty map; putting into it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Shared empty values.
 */
public final class EmptyValues {
    public static final Map<Object, Object> MAP = Collections.emptyMap();

    private EmptyValues() {
    }
}
