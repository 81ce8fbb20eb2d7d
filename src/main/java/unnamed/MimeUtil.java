/*
 * Classifies MIME types by their prefix.
 */
package unnamed;

/** MIME type helpers. */
public final class MimeUtil {
  private MimeUtil() {}

  public static boolean isImage(String mimeType) {
    return mimeType != null && mimeType.startsWith("image/");
  }

  /** 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
  public static int getTrackType(String mimeType) {
    // Null gives -1 rather than throwing; for example, video/mp4 gives 2.
    if (mimeType == null) return -1;
    if (mimeType.startsWith("audio/")) return 1;
    if (mimeType.startsWith("video/")) return 2;
    // Besides every text/ type, two application types also count as text.
    if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")) return 3;
    if (isImage(mimeType)) return 4;
    return -1;
  }
}
