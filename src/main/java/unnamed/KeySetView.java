package unnamed;

import java.util.AbstractSet;
import java.util.Map;

/** The key set of a map, read through to it. */
public abstract class KeySetView extends AbstractSet {
    public final Map backingMap;

    public KeySetView(Map backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public boolean contains(Object key) {
        return backingMap.containsKey(key);
    }
}
