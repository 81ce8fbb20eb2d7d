package unnamed;

import java.util.TimeZone;

/** The zone in use; {@link ConfigConsumer} sets it. */
public final class ZoneDefaults {
    public static volatile Zone current = createDefault();

    /** The device's default time zone. */
    public static Zone createDefault() {
        return new Zone(TimeZone.getDefault());
    }
}
