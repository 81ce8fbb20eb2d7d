package unnamed;

import java.util.Objects;

/**
 * Argument checks.
 */
public final class ObjectChecks {

    private ObjectChecks() {
    }

    /** Fails with a NullPointerException when value is null. */
    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}
