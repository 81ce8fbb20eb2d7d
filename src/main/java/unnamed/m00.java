package unnamed;

import java.util.Objects;

/**
 * Argument checks.
 */
public final class m00 {

    private m00() {
    }

    /** Fails with a NullPointerException when value is null. */
    public static void u(Object value) {
        Objects.requireNonNull(value);
    }
}
