package unnamed;

import java.util.List;

/** Joins lines into a builder. */
public final class JoinUtil {
    /** Appends the items to sb with "\n" between them. */
    public static void joinLines(List items, StringBuilder sb) {
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(items.get(i));
        }
    }
}
