package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * The typed lookups of an intent's EXTRA_STREAM (Android 13 and later).
 */
public final class IntentExtrasCompat {

    private IntentExtrasCompat() {
    }

    /** The one shared stream, or null. */
    public static Uri stream(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    /** The shared streams, or null. */
    public static ArrayList<Uri> streamList(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
