package unnamed;

import java.util.function.UnaryOperator;

/** The shared HTTP client's settings under the name the map callbacks use: HttpClientFactory. */
public final class HttpSettings {
    private HttpSettings() {
    }

    public static String rangeError(String name, Long value) {
        return HttpClientFactory.rangeMessage(name, value);
    }

    public static void apply(UnaryOperator transform, RegionCallback callback) {
        HttpClientFactory.configure(transform, callback);
    }
}
