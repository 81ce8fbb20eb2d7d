package unnamed;

/** A channel that a Transport is. */
public interface BaseChannel {
}
