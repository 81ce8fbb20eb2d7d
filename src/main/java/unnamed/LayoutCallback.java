package unnamed;

/** Takes the window layouts that a reflective consumer receives. */
public interface LayoutCallback {
    void accept(Object value);
}
