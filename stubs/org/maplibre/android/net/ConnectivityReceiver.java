package org.maplibre.android.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the SDK's connectivity receiver: connected is the override, e(b) the state the SDK uses. */
public final class ConnectivityReceiver {
    private static ConnectivityReceiver instance;
    public final Context context;
    /** Connection override; null means the detected state. */
    public Boolean connected;
    public boolean networkState;

    private ConnectivityReceiver(Context context) {
        this.context = context;
    }

    public static synchronized ConnectivityReceiver instance(Context context) {
        if (instance == null) instance = new ConnectivityReceiver(context);
        return instance;
    }

    /** The detected network state, or the override when one is set. */
    public boolean isConnected() {
        if (connected != null) return connected;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Applies a connection state to the SDK. */
    public void e(boolean connected) {
        this.networkState = connected;
    }
}
