package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;

/**
 * Works out what an audio route can play: the encodings of the routed device, or plain 16-bit PCM
 * when no device is routed or it names none.
 */
public final class AudioRouteFactory {

    private AudioRouteFactory() {
    }

    public static int[] create(Context context, AudioRouteOptions options, AudioDeviceInfo device) {
        int[] encodings = device == null ? new int[0] : device.getEncodings();
        return encodings.length > 0 ? encodings : new int[]{AudioFormat.ENCODING_PCM_16BIT};
    }
}
