package unnamed;

/** A suspended call waiting for its result (kotlin's Continuation.resumeWith). */
public interface ResultContinuation {
    void resumeWith(Object result);
}
