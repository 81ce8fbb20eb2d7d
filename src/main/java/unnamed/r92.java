package unnamed;

/** Four-character codes. */
public final class r92 {
  private r92() {}

  /** The code as four ASCII characters, high byte first. */
  public static String X(int fourCc) {
    StringBuilder text = new StringBuilder(4);
    for (int shift = 24; shift >= 0; shift -= 8) text.append((char) ((fourCc >> shift) & 0xFF));
    return text.toString();
  }
}
