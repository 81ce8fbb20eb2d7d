package unnamed;

/** A player event kind; also kotlin's error(). */
public final class EventType {
    /** The kind of a player event made with one (8: the first frame was rendered). */
    public final int kind;

    public EventType() {
        this(0);
    }

    public EventType(int kind) {
        this.kind = kind;
    }

    /** Fails with message (kotlin's error()). */
    public static Void error(String message) {
        throw new IllegalStateException(message);
    }
}
