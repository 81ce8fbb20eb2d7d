package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A call's named arguments, read with get(name).
 */
public class QueryParams extends HashMap<String, Object> {

    public QueryParams(int capacity) {
        super(capacity);
    }

    public QueryParams(Map<String, Object> arguments) {
        super(arguments);
    }
}
