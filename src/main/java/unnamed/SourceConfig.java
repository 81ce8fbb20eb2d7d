package unnamed;

import android.media.MediaFormat;

/** How a codec is made: the track format, the codec name and the platform format to configure. */
public final class SourceConfig {
  public final TrackFormat format;
  public final String codecName;
  public final MediaFormat mediaFormat;

  public SourceConfig(TrackFormat format, String codecName, MediaFormat mediaFormat) {
    this.format = format;
    this.codecName = codecName;
    this.mediaFormat = mediaFormat;
  }
}
