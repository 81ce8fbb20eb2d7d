package unnamed;

/**
 * A piece of work as its constraints see it.
 */
public final class TaskSpec {
    public final Constraints constraints;

    public TaskSpec(Constraints constraints) {
        this.constraints = constraints;
    }

    /** What the work needs from the device; networkType is 1 + androidx.work.NetworkType's ordinal. */
    public static final class Constraints {
        public final boolean requiresCharging;
        public final boolean requiresBatteryNotLow;
        public final boolean requiresStorageNotLow;
        public final int networkType;

        public Constraints(boolean requiresCharging, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
                int networkType) {
            this.requiresCharging = requiresCharging;
            this.requiresBatteryNotLow = requiresBatteryNotLow;
            this.requiresStorageNotLow = requiresStorageNotLow;
            this.networkType = networkType;
        }
    }
}
