package unnamed;

import java.util.List;

/** Video player codec 0x8E. */
public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
