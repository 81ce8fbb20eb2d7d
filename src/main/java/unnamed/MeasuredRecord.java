/*
 * Immutable record of nine values for the video player's codec tag 0x8F, with every field set once
 * in the constructor.
 */
package unnamed;

/** Video player codec 0x8F. */
public final class MeasuredRecord {
    public final long firstNumber;
    public final long secondNumber;
    public final String firstText;
    public final boolean flag;
    /**
     * These fields are boxed and the primitive ones are not, so these may hold null while the
     * primitives always carry a value.
     */
    public final Long thirdNumber;
    public final Long fourthNumber;
    public final Long fifthNumber;
    public final Double value;
    public final String secondText;

    /**
     * Takes the values in field declaration order and stores them unchanged, with no checks.
     */
    public MeasuredRecord(long firstNumber, long secondNumber, String firstText, boolean flag, Long thirdNumber, Long fourthNumber, Long fifthNumber, Double value, String secondText) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstText = firstText;
        this.flag = flag;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.fifthNumber = fifthNumber;
        this.value = value;
        this.secondText = secondText;
    }
}
