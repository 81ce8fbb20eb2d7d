package unnamed;

import java.util.function.UnaryOperator;

/**
 * Turns the current client settings into new ones with the given request limits; a null limit
 * keeps the current one. Kind 1 is the only kind the callers make.
 */
public final class DispatcherLimits implements UnaryOperator {
    public final int kind;
    public final Long maxRequests;
    public final Long maxRequestsPerHost;

    public DispatcherLimits(int kind, Long maxRequests, Long maxRequestsPerHost) {
        this.kind = kind;
        this.maxRequests = maxRequests;
        this.maxRequestsPerHost = maxRequestsPerHost;
    }

    @Override
    public Object apply(Object current) {
        ClientConfig config = (ClientConfig) current;
        return new ClientConfig(
                maxRequests == null ? config.maxRequests : Integer.valueOf(maxRequests.intValue()),
                maxRequestsPerHost == null ? config.maxRequestsPerHost : Integer.valueOf(maxRequestsPerHost.intValue()),
                config.headers);
    }
}
