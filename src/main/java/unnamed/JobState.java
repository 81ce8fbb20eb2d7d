package unnamed;

/**
 * A job's state: the hook run as it is entered, the key that keeps the job registered while its
 * target is set, and the job's id.
 */
public final class JobState {
    public final Runnable onStart;
    public final Ref key;
    public final Object id;

    public JobState(Runnable onStart, Ref key, Object id) {
        this.onStart = onStart;
        this.key = key;
        this.id = id;
    }

    public Object id() {
        return id;
    }
}
