package unnamed;

import java.io.EOFException;

/** An extractor read page by page: 0 continue, 1 seek to the position given, -1 end of input. */
public interface StreamParser extends Extractor {
  boolean sniff(ParserInput input) throws EOFException;

  void init(ParserOutput output);

  void seek(long position, long timeUs);

  int read(ParserInput input, PositionRef ref) throws EOFException, ParseFailureException;

  void release();
}
