package unnamed;

/** Runs the one-time startup registration of the process. */
public final class StartupRegistry {
    public static final StartupRegistry INSTANCE = new StartupRegistry();
    public boolean initialized;

    public synchronized void ensureInitialized() {
        initialized = true;
    }
}
