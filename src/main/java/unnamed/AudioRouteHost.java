package unnamed;

import android.content.Context;

import java.util.Arrays;

/**
 * Keeps the audio route in use: the device it is routed to, the attributes it is for and the
 * encodings it can play; a rebuilt route replaces the encodings when they changed and tells the
 * listener.
 */
public final class AudioRouteHost {
    public final Context context;
    public Object options;
    public Object device;
    public int[] encodings;
    public final Runnable listener;

    public AudioRouteHost(Context context, AudioRouteOptions options, Runnable listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    public void apply(int[] routeEncodings) {
        if (!Arrays.equals(routeEncodings, encodings)) {
            encodings = routeEncodings;
            if (listener != null) {
                listener.run();
            }
        }
    }
}
