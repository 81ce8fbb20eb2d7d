package unnamed;

import kotlin.jvm.functions.Function1;

/** Turns a joined item into its text. */
public final class ItemTransform implements Function1 {
    public final int kind;

    public ItemTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return String.valueOf(item);
    }
}
