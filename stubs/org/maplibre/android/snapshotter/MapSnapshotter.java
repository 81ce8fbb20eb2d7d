package org.maplibre.android.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import unnamed.SnapshotRequest;

/**
 * Stand-in for the SDK's snapshotter (the native renderer can't load here): a snapshot is a plain
 * bitmap of the asked size in the background colour, ready on the main looper's next turn. Short
 * names are the SDK's: a the attribution view, d the pending success request, e the pending error
 * request.
 */
public class MapSnapshotter {
    public final Context context;
    public final int width;
    public final int height;
    public final String[] attributions;
    public SnapshotRequest d;
    public SnapshotRequest e;

    public MapSnapshotter(Context context, int width, int height, String[] attributions) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.attributions = attributions;
    }

    public void start(SnapshotReadyCallback callback, ErrorHandler errorHandler) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (width <= 0 || height <= 0) {
                errorHandler.onError("Invalid snapshot size " + width + " x " + height);
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0xE0, 0xE8, 0xF0));
            callback.onSnapshotReady(new MapSnapshot(bitmap, attributions, true, true));
        });
    }

    /** The attribution text as a measured view, compact or full, scaled for the snapshot. */
    public TextView a(MapSnapshot snapshot, boolean compact, float scale) {
        TextView view = new TextView(context);
        String text = String.join(" ", snapshot.getAttributions());
        view.setText(compact ? text.replace("OpenStreetMap", "OSM") : text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10 * scale);
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(MapSnapshot snapshot);
    }

    public interface ErrorHandler {
        void onError(String error);
    }
}
