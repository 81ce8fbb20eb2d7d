package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

/** Turns the shared HTTP client's settings into ones that send the given headers (setHttpHeaders). */
public final class RegionDefinitionTask implements UnaryOperator {
    public final Map headers;

    public RegionDefinitionTask(Map headers) {
        this.headers = headers;
    }

    @Override
    public Object apply(Object current) {
        ClientConfig config = (ClientConfig) current;
        return new ClientConfig(config.maxRequests, config.maxRequestsPerHost, new LinkedHashMap<String, String>(headers));
    }
}
