package unnamed;

import java.util.TimeZone;

/** A time zone setting. */
public final class Zone {
    public final TimeZone timeZone;

    public Zone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
}
