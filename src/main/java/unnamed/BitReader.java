/*
 * Reads values from a byte array one bit at a time, most significant bit of each byte first.
 * readBit, readBits and skipBits all advance the same cursor.
 */
package unnamed;

/** Reads bits, high bit first, from bytes. */
public final class BitReader {
  public final byte[] data;
  private int bitPosition;

  public BitReader(byte[] data) {
    this.data = data;
  }

  public int bitsLeft() {
    return data.length * 8 - bitPosition;
  }

  public boolean readBit() {
    return readBits(1) == 1;
  }

  public int readBits(int count) {
    // The check runs before any bit is read, so a request that is too long throws and leaves the
    // cursor where it was.
    if (count > bitsLeft()) throw new IllegalStateException("Not enough bits");
    int value = 0;
    for (int i = 0; i < count; i++, bitPosition++) {
      // The byte index is position / 8, and the shift picks bit 7 down to bit 0. For example,
      // reading 3 bits from byte 0xA0 gives 1, 0, 1, which is 5.
      value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
    }
    return value;
  }

  public void skipBits(int count) {
    bitPosition += count;
  }
}
