package unnamed;

/**
 * A coroutine error: made with a kind for an unexpected branch, or around the exception of a
 * failed root coroutine that nothing else handles.
 */
public final class CoroutineFailure extends RuntimeException {
    public final int kind;

    public CoroutineFailure(int kind) {
        this.kind = kind;
    }

    public CoroutineFailure(Throwable cause) {
        super(cause);
        this.kind = -1;
    }
}
