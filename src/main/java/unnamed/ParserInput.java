package unnamed;

import java.io.EOFException;

/** Extractor input: read, skip and peek from a byte position; length -1 when unknown. */
public interface ParserInput extends ExtractorInput {
  long getPosition();

  long getLength();

  long getPeekPosition();

  /** Peeks or returns false at the end of input when allowed; else throws. */
  boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException;

  boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException;

  boolean skipFully(int length, boolean allowEndOfInput) throws EOFException;

  default void skipFully(int length) throws EOFException {
    skipFully(length, false);
  }
}
