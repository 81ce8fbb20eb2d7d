package unnamed;

/**
 * A request's URL.
 */
public final class bm0 {
    public final String url;

    public bm0(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
