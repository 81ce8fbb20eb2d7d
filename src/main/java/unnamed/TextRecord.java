/*
 * Holds eight values that are set once in the constructor: four strings, a flag and three boxed
 * Long numbers, which may hold null.
 */
package unnamed;

/** Video player codec 0x8C. */
public final class TextRecord {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final boolean flag;
    public final Long firstNumber;
    public final Long secondNumber;
    public final Long thirdNumber;
    public final String fourthText;

    /**
     * Stores each argument unchanged in the field of the same position; no value is checked or
     * copied.
     */
    public TextRecord(String firstText, String secondText, String thirdText, boolean flag, Long firstNumber, Long secondNumber, Long thirdNumber, String fourthText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fourthText = fourthText;
    }
}
