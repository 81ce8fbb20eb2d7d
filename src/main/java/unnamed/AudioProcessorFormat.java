/*
 * An immutable audio format compared field by field; NOT_SET marks "unset" with -1 in all three
 * fields.
 */
package unnamed;

/** Audio format: sample rate, channel count and encoding (NOT_SET when unset). */
public final class AudioProcessorFormat {
  public static final AudioProcessorFormat NOT_SET = new AudioProcessorFormat(-1, -1, -1);

  public final int sampleRate;
  public final int channelCount;
  public final int encoding;

  public AudioProcessorFormat(int sampleRate, int channelCount, int encoding) {
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
    this.encoding = encoding;
  }

  @Override
  public boolean equals(Object o) {
    // The instanceof test also rejects null.
    if (!(o instanceof AudioProcessorFormat)) return false;
    AudioProcessorFormat other = (AudioProcessorFormat) o;
    return sampleRate == other.sampleRate && channelCount == other.channelCount && encoding == other.encoding;
  }

  @Override
  public int hashCode() {
    // Mixes the fields with multiplier 31 so equal formats hash alike; e.g. 44100 Hz, 2 channels,
    // encoding 2 gives (44100*31+2)*31+2 = 42380164.
    return (sampleRate * 31 + channelCount) * 31 + encoding;
  }

  @Override
  public String toString() {
    return "AudioFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + "]";
  }
}
