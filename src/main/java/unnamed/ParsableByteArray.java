/*
 * Wraps a byte array with a read position and a limit. Each read takes bytes at the position and
 * moves it forward, and the wider reads are built from readUnsignedByte. Reads compare against the
 * array length, not the limit.
 */
package unnamed;

import java.util.Arrays;

/** Bytes read from a position up to a limit; multi-byte numbers are big-endian unless named. */
public class ParsableByteArray {
  public byte[] data;
  public int position;
  public int limit;

  public ParsableByteArray() {
    this.data = new byte[0];
  }

  public ParsableByteArray(int limit) {
    this.data = new byte[limit];
    this.limit = limit;
  }

  public ParsableByteArray(byte[] data) {
    this.data = data;
    this.limit = data.length;
  }

  /** Clears to limit bytes, growing the array if needed. */
  public void reset(int limit) {
    // A new array is made only when the old one is too small, and its contents are not copied; a
    // smaller limit keeps the existing array.
    if (data.length < limit) data = new byte[limit];
    this.limit = limit;
    this.position = 0;
  }

  /** Takes over data with the given limit, from position 0. */
  public void replaceData(int limit, byte[] data) {
    this.data = data;
    this.limit = limit;
    this.position = 0;
  }

  public void ensureCapacity(int capacity) {
    // Unlike reset, growing here copies the old bytes and leaves position and limit unchanged.
    if (data.length < capacity) data = Arrays.copyOf(data, capacity);
  }

  public int bytesLeft() {
    return limit - position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void skipBytes(int count) {
    position += count;
  }

  public void readBytes(byte[] buffer, int offset, int length) {
    System.arraycopy(data, position, buffer, offset, length);
    position += length;
  }

  public int readUnsignedByte() {
    return data[position++] & 0xFF;
  }

  public int readUnsignedShort() {
    return (readUnsignedByte() << 8) | readUnsignedByte();
  }

  public int readUnsignedInt24() {
    return (readUnsignedShort() << 8) | readUnsignedByte();
  }

  public long readUnsignedInt() {
    // The two shorts are combined in a long so that a set top bit stays positive: FF FF FF FF
    // reads as 4294967295.
    return ((long) readUnsignedShort() << 16) | readUnsignedShort();
  }

  public int readInt() {
    // The cast keeps the low 32 bits, so FF FF FF FF gives -1.
    return (int) readUnsignedInt();
  }

  public long readLong() {
    return (readUnsignedInt() << 32) | readUnsignedInt();
  }

  public long readLittleEndianUnsignedInt() {
    long value = 0;
    // The first byte is the least significant, so 01 00 00 00 gives 1.
    for (int i = 0; i < 4; i++) value |= (long) readUnsignedByte() << (8 * i);
    return value;
  }

  public long readLittleEndianLong() {
    return readLittleEndianUnsignedInt() | (readLittleEndianUnsignedInt() << 32);
  }

  /** Reads a UTF-8 style coded number (FLAC frame and sample numbers). */
  public long readUtf8EncodedLong() {
    int first = readUnsignedByte();
    int length = 0;
    // The leading one bits of the first byte give the length: 0xC3 has two, so one continuation
    // byte follows it.
    for (int bit = 7; bit >= 0 && (first & (1 << bit)) != 0; bit--) length++;
    // A single leading 1 marks a continuation byte, and more than seven exceed the form, so both
    // are rejected.
    if (length == 1 || length > 7) throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
    // For 0xC3 with length 2, the mask is (1 << 5) - 1 = 31, which keeps 3; a continuation byte
    // 0x81 then gives 3 << 6 | 1 = 193.
    long value = length == 0 ? first : first & ((1 << (7 - length)) - 1);
    for (int i = 1; i < length; i++) {
      int next = readUnsignedByte();
      if ((next & 0xC0) != 0x80) throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
      value = (value << 6) | (next & 0x3F);
    }
    return value;
  }
}
