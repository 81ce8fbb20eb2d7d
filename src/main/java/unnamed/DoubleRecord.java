/*
 * Holds one value read by the map codec: six optional numbers, boxed so that null can stand for an
 * absent value, and one count that is always present.
 */
package unnamed;

/** Map codec 0xA2. */
public final class DoubleRecord {
    public final Double firstValue;
    public final Double secondValue;
    public final Double thirdValue;
    public final Double fourthValue;
    public final Double fifthValue;
    public final Double sixthValue;
    /**
     * A primitive long, so unlike the six values it can never be null.
     */
    public final long number;

    public DoubleRecord(Double firstValue, Double secondValue, Double thirdValue, Double fourthValue, Double fifthValue, Double sixthValue, long number) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.number = number;
    }
}
