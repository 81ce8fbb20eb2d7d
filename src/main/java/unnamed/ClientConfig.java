package unnamed;

/** The shared HTTP client's settings; a null limit keeps the dispatcher's default. */
public final class ClientConfig {
    public static final ClientConfig DEFAULT = new ClientConfig(null, null);

    public final Integer maxRequests;
    public final Integer maxRequestsPerHost;

    /** Headers that the client's interceptor adds to every request. */
    public final java.util.Map<String, String> headers;

    public ClientConfig(Integer maxRequests, Integer maxRequestsPerHost) {
        this(maxRequests, maxRequestsPerHost, java.util.Collections.emptyMap());
    }

    public ClientConfig(Integer maxRequests, Integer maxRequestsPerHost, java.util.Map<String, String> headers) {
        this.maxRequests = maxRequests;
        this.maxRequestsPerHost = maxRequestsPerHost;
        this.headers = headers;
    }
}
