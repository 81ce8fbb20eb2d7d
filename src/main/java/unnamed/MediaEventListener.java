package unnamed;

/** Receives a source's events. */
public interface MediaEventListener {
}
