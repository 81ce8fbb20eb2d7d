package unnamed;

/** Where window layout changes are delivered: MAIN is the main thread. */
public final class BridgeDispatcher {
    public static final BridgeDispatcher MAIN = new BridgeDispatcher();

    private BridgeDispatcher() {
    }
}
