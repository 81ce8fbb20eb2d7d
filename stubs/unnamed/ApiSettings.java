package unnamed;

/** Part of the Play services location stand-in: a client's settings. */
public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
