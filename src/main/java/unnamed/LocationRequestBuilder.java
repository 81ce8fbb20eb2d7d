package unnamed;

/** Builds a LocationRequestSpec: the interval, then priority 0 to 3 and the fastest interval. */
public final class LocationRequestBuilder {
    public final long interval;
    public int priority;
    public long minUpdateIntervalMillis;
    public float displacement;
    public long maxWaitTime;

    public LocationRequestBuilder(long interval) {
        this.interval = interval;
    }
}
