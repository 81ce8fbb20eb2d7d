package unnamed;

/** Map codec 0xA0: what a map view is created with. */
public final class CreationRecord {
    public final String text;
    public final DetailedRecord details;
    public final CameraPositionRecord lookup;
    public final boolean firstFlag;
    public final Long number;
    public final boolean secondFlag;

    public CreationRecord(String text, DetailedRecord details, CameraPositionRecord lookup, boolean firstFlag, Long number, boolean secondFlag) {
        this.text = text;
        this.details = details;
        this.lookup = lookup;
        this.firstFlag = firstFlag;
        this.number = number;
        this.secondFlag = secondFlag;
    }
}
