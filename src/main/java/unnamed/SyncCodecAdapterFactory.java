package unnamed;

import android.media.MediaCodec;
import java.io.IOException;

/** Makes synchronous codec adapters. */
public final class SyncCodecAdapterFactory {
  public final int kind;

  public SyncCodecAdapterFactory(int kind) {
    this.kind = kind;
  }

  public CodecAdapter create(SourceConfig configuration) throws IOException {
    MediaCodec codec = MediaCodec.createByCodecName(configuration.codecName);
    try {
      codec.configure(configuration.mediaFormat, null, null, 0);
      codec.start();
    } catch (RuntimeException e) {
      codec.release();
      throw e;
    }
    return new CodecAdapter(codec, false, null);
  }
}
