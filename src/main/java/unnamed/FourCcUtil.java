package unnamed;

/** Four-character codes. */
public final class FourCcUtil {
  private FourCcUtil() {}

  /** The code as four ASCII characters, high byte first. */
  public static String getFourCcString(int fourCc) {
    StringBuilder text = new StringBuilder(4);
    for (int shift = 24; shift >= 0; shift -= 8) text.append((char) ((fourCc >> shift) & 0xFF));
    return text.toString();
  }
}
