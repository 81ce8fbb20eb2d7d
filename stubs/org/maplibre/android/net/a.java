package org.maplibre.android.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the SDK's connectivity receiver (short name a): d is the override, e(b) the state the SDK uses. */
public final class a {
    private static a instance;
    public final Context context;
    /** Connection override; null means the detected state. */
    public Boolean d;
    public boolean connected;

    private a(Context context) {
        this.context = context;
    }

    public static synchronized a c(Context context) {
        if (instance == null) instance = new a(context);
        return instance;
    }

    /** The detected network state, or the override when one is set. */
    public boolean d() {
        if (d != null) return d;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Applies a connection state to the SDK. */
    public void e(boolean connected) {
        this.connected = connected;
    }
}
