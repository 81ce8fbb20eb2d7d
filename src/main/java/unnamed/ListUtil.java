package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtil {

    private ListUtil() {
    }

    /** Makes target hold exactly the items of contents, in their order. */
    public static void replaceContents(List target, Collection contents) {
        target.clear();
        target.addAll(contents);
    }
}
