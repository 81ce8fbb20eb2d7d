package unnamed;

/** Map codec 0x86. */
public enum DetailStyle {
    FIRST(0), SECOND(1);

    public final int code;

    DetailStyle(int code) {
        this.code = code;
    }
}
