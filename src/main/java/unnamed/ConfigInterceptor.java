package unnamed;

/** Interceptor of the shared client that carries the settings the client was built from. */
public final class ConfigInterceptor {
    public final ClientConfig config;

    public ConfigInterceptor(ClientConfig config) {
        this.config = config;
    }
}
