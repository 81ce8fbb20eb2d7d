package unnamed;

/** Owns a task that runs until it is finished; after finishing it no longer runs. */
public abstract class TaskOwner {
    public volatile boolean finished;

    /** The work of one run. */
    public abstract void run();

    public static void runTask(TaskOwner owner) {
        if (!owner.finished) {
            owner.run();
        }
    }

    public static void finishTask(TaskOwner owner) {
        owner.finished = true;
    }
}
