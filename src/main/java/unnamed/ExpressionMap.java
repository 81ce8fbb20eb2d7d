/*
 * Wraps named expressions whose value is a map that keeps each name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An object of named expressions inside an expression. */
public final class ExpressionMap extends Expression {
    public final Map<String, Expression> map;

    /**
     * The map is stored, not copied, so later changes show in toValue.
     */
    public ExpressionMap(HashMap<String, Expression> map) {
        this.map = map;
    }

    @Override
    public Object toValue() {
        HashMap<String, Object> values = new HashMap<>();
        // Each key is kept, so {"k": literal 5} gives {"k": 5}.
        for (Map.Entry<String, Expression> entry : map.entrySet()) values.put(entry.getKey(), entry.getValue().toValue());
        return values;
    }
}
