package unnamed;

/** The byte reader of container packets. */
public final class ByteReader extends ParsableByteArray {
  public ByteReader() {}

  public ByteReader(int limit) {
    super(limit);
  }

  public ByteReader(byte[] data) {
    super(data);
  }
}
