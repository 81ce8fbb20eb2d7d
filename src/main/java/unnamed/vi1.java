package unnamed;

import java.util.LinkedHashMap;

/**
 * A request's tags, by their type.
 */
public final class vi1 extends LinkedHashMap<Class<?>, Object> {
}
