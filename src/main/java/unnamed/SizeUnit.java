package unnamed;

/** Map codec 0x87: a location request's priority. */
public enum SizeUnit {
    HIGH_ACCURACY(0), BALANCED(1), LOW_POWER(2), NO_POWER(3);

    public final int code;

    SizeUnit(int code) {
        this.code = code;
    }
}
