package unnamed;

/**
 * WorkManager's settings that its operations read: the tracer of their trace sections.
 */
public final class WorkSettings {
    public final Object tracer;

    public WorkSettings(Object tracer) {
        this.tracer = tracer;
    }
}
