package unnamed;

/** Part of the Play services location stand-in: the producer side of a task. */
public final class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
        task.flush();
    }
}
