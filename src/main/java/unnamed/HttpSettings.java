package unnamed;

import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

/** The shared HTTP client's settings under the name the map callbacks use: HttpClientFactory. */
public final class HttpSettings {
    public static final Pattern PATTERN = HttpClientFactory.NEVER_MATCH;

    private HttpSettings() {
    }

    public static String rangeError(String name, Long value) {
        return HttpClientFactory.rangeMessage(name, value);
    }

    public static void apply(UnaryOperator transform, RegionCallback callback) {
        HttpClientFactory.configure(transform, callback);
    }
}
