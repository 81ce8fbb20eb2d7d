package unnamed;

/** The app side of the window extensions: its class loader is the one that reaches them. */
public final class ExtensionHost {
    private ExtensionHost() {
    }
}
