package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Watches the media library for the activity: its observer hears each MediaStore change, the
 * handler gathers a burst of them and runs the runnable once the burst is over, the executor reads
 * each changed row through a MediaStoreObserver, and each insert, update or delete event is sent
 * to Dart as "mediaChanged" on the share channel. MainActivity stops it on detach.
 */
public final class ShareBridge {
    /** How long the handler waits for a burst of changes to end. */
    public static final long DEBOUNCE_MS = 300;

    public final Context context;
    public final Handler handler;
    public final ShareRunnable runnable;
    public final ShareObserver observer;
    public final ExecutorService executor;
    /** Where rows are read: the files table, which holds every kind of media. */
    public final Uri contentUri = MediaStore.Files.getContentUri("external");
    public final MediaStoreObserver changeReader;
    public final MethodCallChannel channel;
    /** Changed URIs not yet read, in the order heard, each once. */
    public final LinkedHashSet<Uri> pending = new LinkedHashSet<>();

    public ShareBridge(Context activity, MessengerHolder messenger) {
        context = activity.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        runnable = new ShareRunnable(this);
        observer = new ShareObserver(this, handler);
        executor = Executors.newSingleThreadExecutor();
        changeReader = new MediaStoreObserver(this, 0, handler);
        channel = new MethodCallChannel(messenger, "app.ralvanix/share");
        context.getContentResolver().registerContentObserver(changeReader.mediaUri, true, observer);
    }

    /** Sends one media-library event to Dart, on the main thread. */
    public void notifyChange(Uri uri, String action, Long id, Long bucketId, int type) {
        Map<String, Object> event = new HashMap<>();
        event.put("action", action);
        event.put("uri", uri.toString());
        event.put("id", id);
        event.put("bucketId", bucketId);
        event.put("type", type);
        handler.post(() -> channel.invokeMethod("mediaChanged", event, null));
    }
}
