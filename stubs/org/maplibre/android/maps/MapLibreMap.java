package org.maplibre.android.maps;

import android.os.Handler;
import android.os.Looper;

import org.maplibre.android.camera.CameraUpdate;

/**
 * Stand-in for the SDK's map (the native renderer can't load here): the camera (transform), the
 * projection and the style, which loads on the main looper's next turn. animateCamera moves the
 * camera and reports the end to the callback.
 */
public final class MapLibreMap {
    public final Transform transform = new Transform();
    public final Projection projection = new Projection(this);
    public final int width;
    public final int height;
    private Style style;

    public MapLibreMap(int width, int height) {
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

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        transform.position = update.toCameraPosition(this);
        if (callback != null) callback.onFinish();
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
