package unnamed;

import java.io.Serializable;

public final class SerializationGuard {
    static {
        // Evaluated once when the class loads; the result is not used.
        boolean serializable = new SwitchFunction(2) instanceof Serializable;
    }
}
