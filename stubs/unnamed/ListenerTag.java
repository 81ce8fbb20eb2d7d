package unnamed;

/** Part of the Play services location stand-in: names a registered listener by type and object. */
public final class ListenerTag {
    public final String type;
    public final Object listener;

    public ListenerTag(String type, Object listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerTag && ((ListenerTag) other).listener == listener
                && ((ListenerTag) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
