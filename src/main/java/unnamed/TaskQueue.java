package unnamed;

/** The queue that a scheduled task belongs to. */
public final class TaskQueue {
}
