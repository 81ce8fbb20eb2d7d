/*
 * Immutable record of a number, a PgLatLng point and five optional values, all set once in the
 * constructor.
 */
package unnamed;

/** Map codec 0xA3 (the number last on the wire). */
public final class WeightedRecord {
    public final long number;
    public final PgLatLng point;
    /**
     * The five values are boxed Doubles, so each can be null when absent.
     */
    public final Double firstValue;
    public final Double secondValue;
    public final Double thirdValue;
    public final Double fourthValue;
    public final Double fifthValue;

    public WeightedRecord(long number, PgLatLng point, Double firstValue, Double secondValue, Double thirdValue, Double fourthValue, Double fifthValue) {
        this.number = number;
        this.point = point;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }
}
