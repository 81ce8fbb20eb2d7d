package unnamed;

/** Map codec 0x85: the corner that an ornament sits in. */
public enum Anchor {
    TOP_LEFT(0), TOP_RIGHT(1), BOTTOM_LEFT(2), BOTTOM_RIGHT(3);

    public final int code;

    Anchor(int code) {
        this.code = code;
    }
}
