package unnamed;

/** How a coroutine starts: dispatched and cancellable, lazily, atomically, or in the caller's frame. */
public enum StartMode {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}
