package unnamed;

/**
 * A job that a registry tracks; taking a state runs the state's start hook before and the job's
 * end hook after (TaskDispatcher kinds 12 and 13).
 */
public final class Job {
    public volatile JobState state;
    public final Runnable onEnd;

    public Job(Runnable onEnd) {
        this.onEnd = onEnd;
    }
}
