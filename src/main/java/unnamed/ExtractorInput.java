package unnamed;

/** Input that can be peeked ahead of the read position. */
public interface ExtractorInput {
  /** Peeks length bytes; running out of input throws an unchecked EOF. */
  void peekFully(byte[] target, int offset, int length);

  void resetPeekPosition();
}
