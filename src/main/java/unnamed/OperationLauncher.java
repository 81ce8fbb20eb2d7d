package unnamed;

/**
 * Starts one WorkManager operation on its executor, traced under its name.
 */
public final class OperationLauncher {

    private OperationLauncher() {
    }

    public static void launch(WorkTracer tracer, String name, OrderedExecutor executor, Runnable block) {
        executor.execute(() -> {
            tracer.beginSection(name);
            try {
                block.run();
            } finally {
                tracer.endSection();
            }
        });
    }
}
