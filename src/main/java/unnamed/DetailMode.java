package unnamed;

/** Map codec 0x84: how the location puck is drawn. */
public enum DetailMode {
    NORMAL(0), COMPASS(1), GPS(2);

    public final int code;

    DetailMode(int code) {
        this.code = code;
    }
}
