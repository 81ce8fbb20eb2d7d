package org.maplibre.android;

import android.content.Context;

/** Stand-in for the MapLibre Native SDK entry point (the native renderer can't load here): one shared instance per process. */
public final class MapLibre {
    private static MapLibre instance;
    public final Context context;

    private MapLibre(Context context) {
        this.context = context;
    }

    public static synchronized MapLibre getInstance(Context context) {
        if (instance == null) instance = new MapLibre(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }
}
