package unnamed;

/** Default collaborators of an HTTP client: no cookies kept, no authentication answered. */
public final class ClientDefaults {
    public static final ClientDefaults DEFAULT_COOKIE_JAR = new ClientDefaults("no cookies");
    public static final ClientDefaults DEFAULT_AUTHENTICATOR = new ClientDefaults("no authentication");
    public static final ClientDefaults DEFAULT_PROXY_AUTHENTICATOR = new ClientDefaults("no proxy authentication");

    public final String name;

    public ClientDefaults(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
