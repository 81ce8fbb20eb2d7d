/*
 * Creates a platform codec by the configuration's codec name and starts it through a CodecAdapter
 * with the configuration's media format; kind plays no part in creation.
 */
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
    return new CodecAdapter(MediaCodec.createByCodecName(configuration.codecName), false, null).start(configuration.mediaFormat);
  }
}
