package unnamed;

import java.nio.ByteBuffer;

/** One sample of media: its data and flags. */
public final class MediaSample {
  public final ByteBuffer data;
  public final int flags;

  public MediaSample(ByteBuffer data, int flags) {
    this.data = data;
    this.flags = flags;
  }
}
