package unnamed;

/**
 * Header rules.
 */
public final class fg2 {

    private fg2() {
    }

    /** True for headers whose values are secret and are not printed. */
    public static boolean i(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
