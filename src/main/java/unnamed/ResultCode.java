package unnamed;

/** Codec of the other plug-ins, 0x82. */
public enum ResultCode {
    WEAK(0), STRONG(1);

    public final int code;

    ResultCode(int code) {
        this.code = code;
    }
}
