package unnamed;

import android.net.Uri;
import android.os.Handler;

/**
 * ShareBridge's MediaStore observer: it keeps each changed URI and restarts the bridge's wait, so
 * that a burst of changes is read once it is over.
 */
public final class ShareObserver extends android.database.ContentObserver {
    public final ShareBridge bridge;

    public ShareObserver(ShareBridge bridge, Handler handler) {
        super(handler);
        this.bridge = bridge;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (uri == null) {
            return;
        }
        synchronized (bridge.pending) {
            bridge.pending.add(uri);
        }
        bridge.handler.removeCallbacks(bridge.runnable);
        bridge.handler.postDelayed(bridge.runnable, ShareBridge.DEBOUNCE_MS);
    }
}
