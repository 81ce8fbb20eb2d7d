/*
 * Holds six values fixed at construction: four nullable Longs, a primitive flag and a nullable
 * Boolean.
 */
package unnamed;

/** Map codec 0x9D. */
public final class SettingsRecord {
    public final Long firstNumber;
    public final Long secondNumber;
    public final Long thirdNumber;
    /**
     * The only primitive field, so it always has a value; passing a null Boolean here would throw
     * on unboxing.
     */
    public final boolean firstFlag;
    public final Boolean secondFlag;
    public final Long fourthNumber;

    public SettingsRecord(Long firstNumber, Long secondNumber, Long thirdNumber, boolean firstFlag, Boolean secondFlag, Long fourthNumber) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fourthNumber = fourthNumber;
    }
}
