package org.maplibre.android.maps;

import android.os.Handler;
import android.os.Looper;

import org.maplibre.android.camera.CameraUpdate;

/**
 * Stand-in for the SDK's map (MapLibreMap, short name e; the native renderer can't load here):
 * the camera (d), the projection (c) and the style, which loads on the main looper's next turn.
 * f moves the camera (animateCamera) and reports the end to the callback.
 */
public final class e {
    public final Transform d = new Transform();
    public final j c = new j(this);
    public final int width;
    public final int height;
    private Style style;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        Style next = new Style(uri);
        style = next;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (style != next) return;
            next.onLoaded();
            if (callback != null) callback.onStyleLoaded(next);
        });
    }

    /** The style once it has fully loaded, as in the SDK. */
    public Style getStyle() {
        return style != null && style.fullyLoaded ? style : null;
    }

    public void f(CameraUpdate update, CancelableCallback callback) {
        d.position = update.toCameraPosition(this);
        if (callback != null) callback.onFinish();
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
