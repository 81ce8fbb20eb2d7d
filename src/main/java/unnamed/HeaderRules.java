package unnamed;

/**
 * Header rules.
 */
public final class HeaderRules {

    private HeaderRules() {
    }

    /** True for headers whose values are secret and are not printed. */
    public static boolean isSensitiveHeader(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
