/*
 * Named schedule entry that is always enabled. A null name fails at once, nextRunTime starts at
 * -1, and subclasses supply the delay.
 */
package unnamed;

public abstract class NamedSchedule {
    public final String name;
    public final boolean enabled;
    public long nextRunTime;
    public TaskQueue owner;

    public NamedSchedule(String name) {
        name.getClass();
        this.name = name;
        this.enabled = true;
        this.nextRunTime = -1L;
    }

    public abstract long getDelayMs();

    @Override
    public final String toString() {
        return this.name;
    }
}
