/*
 * Listener that receives media format notifications and does nothing with them.
 */
package unnamed;

import android.media.MediaFormat;

/** Ignores frame metadata. */
public final class NoOpMediaFormatListener implements MediaFormatListener {
  @Override
  public void onMediaFormat(long positionUs, long loadDurationMs, TrackFormat format, MediaFormat mediaFormat) {}
}
