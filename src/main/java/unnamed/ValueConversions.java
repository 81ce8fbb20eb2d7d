package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Conversions of values that arrive untyped. */
public final class ValueConversions {
    /** The list value as a list of strings; an element that is not a string throws. */
    public static List strings(Object value) {
        List result = new ArrayList();
        for (Object item : (List) value) {
            result.add((String) item);
        }
        return result;
    }

    /** A new compact set for int arrays. */
    public static Set<int[]> newIntArraySet() {
        return new ArraySet(0);
    }
}
