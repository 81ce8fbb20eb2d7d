package unnamed;

import java.io.Serializable;

/** A function object chosen by kind. */
public final class SwitchFunction implements Serializable {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }
}
