/*
 * Copies a TrackFormatBuilder's fields into final fields once; the mime type goes into the
 * mimeType field inherited from ImageRequest.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Format of a media track. */
public class TrackFormat extends ImageRequest {
  public final int width;
  public final int height;
  public final float frameRate;
  public final int sampleRate;
  public final int channelCount;
  public final List<byte[]> initializationData;

  public TrackFormat(TrackFormatBuilder builder) {
    this.mimeType = builder.sampleMimeType;
    this.width = builder.width;
    this.height = builder.height;
    this.frameRate = builder.frameRate;
    this.sampleRate = builder.sampleRate;
    this.channelCount = builder.channelCount;
    // A null list becomes an immutable empty list, so readers never see null; a given list is kept
    // as is, not copied.
    this.initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
  }
}
