package unnamed;

import java.io.EOFException;

/**
 * Seeks within Ogg pages. read returns a position to continue from, -1 when done, or
 * -(granule + 2) when a seek ended at that granule.
 */
public interface PageSeeker extends OggSeeker {
  long read(ParserInput input) throws EOFException, ParseFailureException;

  SeekIndex createSeekMap();

  void startSeek(long targetGranule);
}
