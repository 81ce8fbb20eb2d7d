package unnamed;

/** Renders a kind of media. */
public interface Renderer {
}
