package unnamed;

/**
 * A task that runs under its lock holder's monitor once its release handle is released
 * (TaskDispatcher kind 0).
 */
public final class LockedTask {
    public final Object releaseHandle;
    public final Object lockHolder;

    public LockedTask(Object releaseHandle, Object lockHolder) {
        this.releaseHandle = releaseHandle;
        this.lockHolder = lockHolder;
    }
}
