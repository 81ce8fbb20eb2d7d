/*
 * Holds six values fixed at construction: four nullable Longs, a nullable Boolean and a SizeUnit.
 */
package unnamed;

/** Map codec 0x9E. */
public final class SizedRecord {
    public final Long firstNumber;
    /**
     * A SizeUnit carries its own int code, from 0 for HIGH_ACCURACY to 3 for NO_POWER.
     */
    public final SizeUnit unit;
    public final Long secondNumber;
    public final Boolean flag;
    public final Long thirdNumber;
    public final Long fourthNumber;

    public SizedRecord(Long firstNumber, SizeUnit unit, Long secondNumber, Boolean flag, Long thirdNumber, Long fourthNumber) {
        this.firstNumber = firstNumber;
        this.unit = unit;
        this.secondNumber = secondNumber;
        this.flag = flag;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
    }
}
