package unnamed;

/** A flag that a waiter checks after it is woken. */
public class ReadyState {
    public boolean ready;
}
