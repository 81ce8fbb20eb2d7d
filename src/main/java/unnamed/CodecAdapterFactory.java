package unnamed;

import java.io.IOException;

/** Makes the codec adapter for a track. */
public interface CodecAdapterFactory {
  CodecAdapter createMediaCodecAdapter(SourceConfig configuration) throws IOException;
}
