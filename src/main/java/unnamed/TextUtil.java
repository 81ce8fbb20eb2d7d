package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin-style text helpers. */
public final class TextUtil {
    /** The lines of text, split at "\r\n", "\n" or "\r"; a trailing break gives an empty last line. */
    public static List lines(String text) {
        List result = new ArrayList();
        int start = 0;
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                result.add(text.substring(start, i));
                if (c == '\r' && i + 1 < length && text.charAt(i + 1) == '\n') {
                    i++;
                }
                start = i + 1;
            }
        }
        result.add(text.substring(start));
        return result;
    }

    /** True when the text is empty or holds only whitespace. */
    public static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Preconditions.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
