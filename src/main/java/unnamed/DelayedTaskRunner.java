/*
 * Runnable that, when run, hands its target to one of two static TaskOwner calls: runTask when
 * mode is 0, finishTask for any other mode.
 */
package unnamed;

public final class DelayedTaskRunner implements Runnable {
    public final int mode;
    public final TaskOwner target;

    public DelayedTaskRunner(TaskOwner target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
         case 0:
            TaskOwner.runTask(this.target);
            break;
         default:
            TaskOwner.finishTask(this.target);
         }
    }
}
