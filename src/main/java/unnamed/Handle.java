package unnamed;

/** The unregistration side of a location listener: the client and the listener's holder. */
public final class Handle {
    public final LocationClient client;
    public final ListenerHandle listenerHandle;

    public Handle(LocationClient client, ListenerHandle listenerHandle) {
        this.client = client;
        this.listenerHandle = listenerHandle;
    }
}
