/*
 * Callback that receives a track format together with its Android MediaFormat and two timing
 * values.
 */
package unnamed;

import android.media.MediaFormat;

public interface MediaFormatListener {
    void onMediaFormat(long positionUs, long loadDurationMs, TrackFormat format, MediaFormat mediaFormat);
}
