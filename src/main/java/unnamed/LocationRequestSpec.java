package unnamed;

/** A location engine's request: priority 0 (high accuracy) to 3 (no power), intervals in ms. */
public final class LocationRequestSpec {
    public final int priority;
    public final long interval;
    public final long fastestInterval;
    public final float displacement;
    public final long maxWaitTime;

    public LocationRequestSpec(LocationRequestBuilder builder) {
        this.priority = builder.priority;
        this.interval = builder.interval;
        this.fastestInterval = builder.minUpdateIntervalMillis;
        this.displacement = builder.displacement;
        this.maxWaitTime = builder.maxWaitTime;
    }
}
