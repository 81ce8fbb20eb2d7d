/*
 * Builds HTTP clients from a ClientConfig. configure hands each new client to the shared holder
 * and keeps the last config that built without error as the base for the next change.
 */
package unnamed;

import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

/** Static helpers that build the shared HTTP client and apply new client settings. */
public abstract class HttpClientFactory {

    /**
     * The empty negative lookahead "(?!)" fails at every position, so this pattern matches no
     * input.
     */
    public static final Pattern NEVER_MATCH = Pattern.compile("(?!)");
    public final static ClientHolder sharedClient = new ClientHolder();
    public static volatile ClientConfig defaults = ClientConfig.DEFAULT;

    /**
     * rangeMessage("max", 0L) gives "max must be >= 1 (got 0)", and any value of 1 or more gets
     * the upper-limit wording instead.
     */
    public static String rangeMessage(String name, Long value) {
        return value < 1
                ? name + " must be >= 1 (got " + value + ")"
                : name + " must be <= " + Integer.MAX_VALUE + " (got " + value + ")";
    }

    public static HttpClient buildClient(ClientConfig config) {
        RequestDispatcher dispatcher = new RequestDispatcher();
        // The per-host limit starts at 20 and is replaced only when the config sets one.
        dispatcher.setMaxRequestsPerHost(20);
        Integer maxRequests = config.maxRequests;
        if (maxRequests != null) {
            int requests = maxRequests;
            if (requests < 1) {
                // A limit below 1 is reported through ArgumentChecks and no client is built.
                ArgumentChecks.fail(StringConcat.prefixed(requests, "max < 1: "));
                return null;
            } else {
                synchronized (dispatcher) {
                    dispatcher.maxRequests = requests;
                }
                RequestDispatcher.promoteCalls(dispatcher, null, null, 7);
            }
        }
        Integer maxRequestsPerHost = config.maxRequestsPerHost;
        if (maxRequestsPerHost != null) {
            dispatcher.setMaxRequestsPerHost(maxRequestsPerHost);
        }
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.dispatcher = dispatcher;
        builder.interceptors.add(new ConfigInterceptor(config));
        return new HttpClient(builder);
    }

    /**
     * The method is synchronized, so concurrent calls apply their transforms one after another,
     * each to the defaults the previous call left.
     */
    public static synchronized void configure(UnaryOperator transform, RegionCallback callback) {
    	ClientConfig config = (ClientConfig) transform.apply(defaults);
        try {
            sharedClient.accept(buildClient(config));
        } catch (RuntimeException e) {
            callback.error("HTTP_CLIENT_ERROR", e.getMessage(), null);
            return;
        }
        // Reached only when building and handing over raised no RuntimeException, so a failed
        // attempt leaves the defaults unchanged.
        defaults = config;
        callback.success(null);
    }

}
