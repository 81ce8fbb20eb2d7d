package unnamed;

/** Checks the header packets of a Vorbis stream. */
public final class HeaderChecks {
  private HeaderChecks() {}

  /** True when data starts with the header type and "vorbis"; else false (quiet) or throws. */
  public static boolean verifyHeaderType(int headerType, ParsableByteArray data, boolean quiet) throws ParserException {
    boolean ok = data.bytesLeft() >= 7 && data.readUnsignedByte() == headerType;
    for (int i = 0; ok && i < 6; i++) ok = data.readUnsignedByte() == "vorbis".charAt(i);
    if (!ok && !quiet) throw new ParserException("expected vorbis header type " + headerType);
    return ok;
  }
}
