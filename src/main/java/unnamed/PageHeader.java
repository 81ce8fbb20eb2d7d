package unnamed;

import java.io.EOFException;

/** Header of one Ogg page: "OggS", version 0, type flags, granule, serial, then the lacing values. */
public final class PageHeader {
  public static final int MAX_PAGE_SIZE = 27 + 255 + 255 * 255;

  public int type;
  public long granulePosition;
  public int serial;
  public int pageSegmentCount;
  public int headerSize;
  public int bodySize;
  public final int[] laces = new int[255];
  private final ByteReader scratch = new ByteReader(255);

  /** Peeks the page header at the peek position; false if there is none (or throws unless quiet). */
  public boolean populate(ParserInput input, boolean quiet) throws EOFException, ParseFailureException {
    scratch.reset(27);
    if (!input.peekFully(scratch.data, 0, 27, quiet) || scratch.readUnsignedInt() != 0x4F676753L) {
      if (quiet) return false;
      throw new ParserException("No Ogg page header");
    }
    if (scratch.readUnsignedByte() != 0) {
      if (quiet) return false;
      throw new ParserException("unsupported bit stream revision");
    }
    type = scratch.readUnsignedByte();
    granulePosition = scratch.readLittleEndianLong();
    serial = (int) scratch.readLittleEndianUnsignedInt();
    scratch.readLittleEndianUnsignedInt();
    scratch.readLittleEndianUnsignedInt();
    pageSegmentCount = scratch.readUnsignedByte();
    headerSize = 27 + pageSegmentCount;
    scratch.reset(pageSegmentCount);
    if (!input.peekFully(scratch.data, 0, pageSegmentCount, quiet)) return false;
    bodySize = 0;
    for (int i = 0; i < pageSegmentCount; i++) {
      laces[i] = scratch.readUnsignedByte();
      bodySize += laces[i];
    }
    return true;
  }

  /** Skips to the next "OggS" capture pattern; false at the end of input. */
  public boolean skipToNextPage(ParserInput input) throws EOFException {
    byte[] pattern = new byte[4];
    input.resetPeekPosition();
    while (input.peekFully(pattern, 0, 4, true)) {
      input.resetPeekPosition();
      if (pattern[0] == 'O' && pattern[1] == 'g' && pattern[2] == 'g' && pattern[3] == 'S') return true;
      if (!input.skipFully(1, true)) return false;
    }
    return false;
  }
}
