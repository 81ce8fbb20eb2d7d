package unnamed;

import android.net.Uri;

/**
 * A request for one URI.
 */
public final class UriRequest {
    public final Uri uri;

    public UriRequest(Uri uri) {
        this.uri = uri;
    }
}
