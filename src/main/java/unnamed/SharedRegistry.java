package unnamed;

/** A registry object handed around by reference (the HTTP client's cache slot, the engine's lifecycle). */
public class SharedRegistry {
}
