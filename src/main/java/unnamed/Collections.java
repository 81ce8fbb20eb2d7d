package unnamed;

import java.util.Arrays;
import java.util.List;

/** The lists that the pigeon codec writes its records as. */
public final class Collections {
    public static List<Object> listOf(Object... values) {
        return Arrays.asList(values);
    }

    public static List<Object> single(Object value) {
        return java.util.Collections.singletonList(value);
    }
}
