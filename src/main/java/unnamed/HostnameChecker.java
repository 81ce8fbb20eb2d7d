package unnamed;

/** The HTTP client's default host name verifier. */
public final class HostnameChecker {
    public static final HostnameChecker INSTANCE = new HostnameChecker();
}
