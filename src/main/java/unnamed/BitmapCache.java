/*
 * Passes a kind code up to KindCallback and does nothing when a bitmap is evicted.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapCache extends KindCallback {
    public BitmapCache(int kind) {
        super(kind);
    }

    @Override
    public final void onEvicted(Bitmap bitmap) {
    }
}
