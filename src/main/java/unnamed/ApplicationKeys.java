package unnamed;

/** The creation extras key of the application. */
public final class ApplicationKeys {
    public static final String APPLICATION = "application";

    private ApplicationKeys() {
    }
}
