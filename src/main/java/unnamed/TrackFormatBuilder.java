/*
 * Collects track format values through chained setters, each returning this. build passes the
 * builder itself to the TrackFormat constructor, which reads the fields at that moment.
 */
package unnamed;

import java.util.List;

/** Builds a TrackFormat; unset numbers are -1. */
public final class TrackFormatBuilder {
  public String sampleMimeType;
  /**
   * Numbers start at -1, so an unset value differs from a real zero; the mime type and
   * initialization data start null.
   */
  public int width = -1;
  public int height = -1;
  public float frameRate = -1f;
  public int sampleRate = -1;
  public int channelCount = -1;
  public List<byte[]> initializationData;

  public TrackFormatBuilder setSampleMimeType(String mimeType) {
    this.sampleMimeType = mimeType;
    return this;
  }

  public TrackFormatBuilder setSampleRate(int sampleRate) {
    this.sampleRate = sampleRate;
    return this;
  }

  public TrackFormatBuilder setChannelCount(int channelCount) {
    this.channelCount = channelCount;
    return this;
  }

  public TrackFormatBuilder setInitializationData(List<byte[]> initializationData) {
    this.initializationData = initializationData;
    return this;
  }

  public TrackFormatBuilder setWidth(int width) {
    this.width = width;
    return this;
  }

  public TrackFormatBuilder setHeight(int height) {
    this.height = height;
    return this;
  }

  public TrackFormatBuilder setFrameRate(float frameRate) {
    this.frameRate = frameRate;
    return this;
  }

  /**
   * The builder stays usable after build, and later setters do not change formats already built.
   */
  public TrackFormat build() {
    return new TrackFormat(this);
  }
}
