package unnamed;

import java.util.LinkedHashMap;

/**
 * A request's tags, by their type.
 */
public final class RequestTags extends LinkedHashMap<Class<?>, Object> {
}
