/*
 * Holds nine values that are set once in the constructor: two primitive longs that are always
 * present, three strings, a flag and three boxed Long numbers.
 */
package unnamed;

/** Video player codec 0x8D. */
public final class TimedRecord {
    public final long firstNumber;
    public final long secondNumber;
    public final String firstText;
    public final String secondText;
    public final boolean flag;
    /**
     * Unlike firstNumber and secondNumber, these three are boxed Long values, so each may hold
     * null.
     */
    public final Long thirdNumber;
    public final Long fourthNumber;
    public final Long fifthNumber;
    public final String thirdText;

    public TimedRecord(long firstNumber, long secondNumber, String firstText, String secondText, boolean flag, Long thirdNumber, Long fourthNumber, Long fifthNumber, String thirdText) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstText = firstText;
        this.secondText = secondText;
        this.flag = flag;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.fifthNumber = fifthNumber;
        this.thirdText = thirdText;
    }
}
