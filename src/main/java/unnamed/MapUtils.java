package unnamed;

/** Owner of the stringMap function that {@link StringMapConverter#STRING_MAP} refers to. */
public final class MapUtils {
}
