package unnamed;

import java.util.TimeZone;

/** HTTP utilities; HTTP dates are in GMT. */
public final class HttpUtil {
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");
}
