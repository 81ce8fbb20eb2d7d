package unnamed;

/** Takes window layout changes. */
public interface WindowLayoutListener {
    void update(WindowLayoutState state);
}
