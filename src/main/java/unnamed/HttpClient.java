package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An HTTP client made from a builder's settings: its dispatcher and interceptors. */
public class HttpClient {
    public static final List DEFAULT_PROTOCOLS =
            Collections.unmodifiableList(java.util.Arrays.asList(HttpProtocol.HTTP_2, HttpProtocol.HTTP_1_1));
    /** Modern TLS for https, and plain text for http. */
    public static final List DEFAULT_CONNECTION_SPECS =
            Collections.unmodifiableList(java.util.Arrays.asList("MODERN_TLS", "CLEARTEXT"));

    public final RequestDispatcher dispatcher;
    public final List interceptors;

    public HttpClient(HttpClientBuilder builder) {
        this.dispatcher = builder.dispatcher;
        this.interceptors = Collections.unmodifiableList(new ArrayList(builder.interceptors));
    }
}
