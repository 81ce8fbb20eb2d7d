package unnamed;

/** Map codec 0x88. */
public enum DetailLevel {
    FIRST(0), SECOND(1);

    public final int code;

    DetailLevel(int code) {
        this.code = code;
    }
}
