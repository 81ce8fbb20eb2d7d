package unnamed;

/**
 * One kind of constraint on work, read from a device state tracker.
 */
public abstract class BaseConstraint {
    public final StateTracker tracker;

    public BaseConstraint(StateTracker tracker) {
        this.tracker = tracker;
    }

    /** True when the work asks for this constraint. */
    public abstract boolean matches(TaskSpec spec);

    /** The reason given when work stops for this constraint. */
    public abstract int getReason();

    /** True when the tracked value leaves the constraint unmet. */
    public abstract boolean checkValue(Object value);
}
