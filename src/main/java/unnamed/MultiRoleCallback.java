package unnamed;

/** Wraps a {@link CallbackExecutor}; kind tells the roles apart (17: a scheduled task's executor). */
public final class MultiRoleCallback {
    public final int kind;
    public final CallbackExecutor executor;

    public MultiRoleCallback(int kind, CallbackExecutor executor) {
        this.kind = kind;
        this.executor = executor;
    }
}
