/*
 * Shares one immutable empty list; adding to it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty list.
 */
public final class EmptyList {
    public static final List<Object> EMPTY = Collections.emptyList();

    private EmptyList() {
    }
}
