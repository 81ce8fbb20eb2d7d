package unnamed;

import java.util.List;

/** The empty list that field-less pigeon records are written as. */
public final class EmptyValueList {
    public static final List<Object> INSTANCE = java.util.Collections.emptyList();
}
