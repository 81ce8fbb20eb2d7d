package unnamed;

/** How long an operation may take: a duration (0 for none) and an optional deadline. */
public class Timeout {
    public long timeoutNanos;
    public boolean hasDeadline;
    /** System.nanoTime() of the deadline, when hasDeadline is set. */
    public long deadlineNanoTime;
}
