package unnamed;

import java.util.function.Consumer;

/** Keeps the shared HTTP client built from the latest settings. */
public final class ClientHolder implements Consumer {
    public volatile HttpClient client;

    @Override
    public void accept(Object client) {
        this.client = (HttpClient) client;
    }
}
