package unnamed;

import java.util.List;

/** Video player codec 0x90. */
public final class ListWrapper {
    public final List items;

    public ListWrapper(List items) {
        this.items = items;
    }
}
