package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Shared empty values.
 */
public final class x30 {
    public static final Map<Object, Object> m = Collections.emptyMap();

    private x30() {
    }
}
