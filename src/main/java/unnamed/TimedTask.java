/*
 * Base Runnable holding a mutable delay and a repeat flag for subclasses.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public long delay;
    public boolean repeating;

    public TimedTask(long delay, boolean repeating) {
        this.delay = delay;
        this.repeating = repeating;
    }
}
