package unnamed;

/** Map codec 0x89: an offline download event of the given type. */
public final class ShapeRecord {
    public final DownloadEventType kind;
    public final Double value;
    public final Long firstNumber;
    public final Long secondNumber;
    public final Long thirdNumber;
    public final String firstText;
    public final String secondText;
    public final Object data;

    public ShapeRecord(DownloadEventType kind, Double value, Long firstNumber, Long secondNumber, Long thirdNumber, String firstText, String secondText, Object data) {
        this.kind = kind;
        this.value = value;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.firstText = firstText;
        this.secondText = secondText;
        this.data = data;
    }

    /** Kotlin's default-arguments form: mask marks the arguments left at their default, null. */
    public ShapeRecord(DownloadEventType kind, Double value, Long firstNumber, Long secondNumber, Long thirdNumber, String firstText, String secondText, int mask) {
        this(kind, value, firstNumber, secondNumber, thirdNumber, firstText, secondText, (Object) null);
    }

    /** The same with the numbers unboxed (a progress event). */
    public ShapeRecord(DownloadEventType kind, double value, long firstNumber, long secondNumber, long thirdNumber, String firstText, String secondText, int mask) {
        this(kind, (Double) value, (Long) firstNumber, (Long) secondNumber, (Long) thirdNumber, firstText, secondText, (Object) null);
    }
}
