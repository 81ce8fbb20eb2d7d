package unnamed;

import java.util.Random;

/** A thread-local value chosen by kind; kind 1 holds a Random per thread. */
public final class SelectingThreadLocal extends ThreadLocal {
    public final int kind;

    public SelectingThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 1 ? new Random() : null;
    }
}
