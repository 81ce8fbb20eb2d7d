package unnamed;

/**
 * Thrown when a URL launch is requested while no foreground activity is present.
 */
public final class LaunchWithoutActivityException extends RuntimeException {
    /**
     * Fixed error code that callers can match on instead of the message text.
     */
    public final String code = "NO_ACTIVITY";
    public final String message = "Launching a URL requires a foreground activity.";

    @Override
    public final String getMessage() {
        return message;
    }
}
