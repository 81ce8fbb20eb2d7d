/*
 * Holds a request's URL as a plain string, and toString returns it unchanged.
 */
package unnamed;

/**
 * A request's URL.
 */
public final class HttpUrl {
    public final String url;

    public HttpUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
