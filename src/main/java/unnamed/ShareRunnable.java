package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs when a burst of MediaStore changes is over: the bridge's executor reads each changed URI
 * and reports it.
 */
public final class ShareRunnable implements Runnable {
    public final ShareBridge bridge;

    public ShareRunnable(ShareBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        List<Uri> uris;
        synchronized (bridge.pending) {
            uris = new ArrayList<>(bridge.pending);
            bridge.pending.clear();
        }
        bridge.executor.execute(() -> {
            for (Uri uri : uris) {
                bridge.changeReader.onChange(false, uri);
            }
        });
    }
}
