package unnamed;

/** Wraps an incomplete state so that it can be a coroutine's result. */
public final class IncompleteStateBox {
    public final IncompleteState state;

    public IncompleteStateBox(IncompleteState state) {
        this.state = state;
    }
}
