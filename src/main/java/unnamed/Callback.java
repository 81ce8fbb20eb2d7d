package unnamed;

/** Listener handed to a Transport. */
public interface Callback {
}
