package unnamed;

/** Map codec 0x9F: the map options, every one optional, in wire order. */
public final class DetailedRecord {
    public final Boolean firstFlag;
    public final SegmentHolder segment;
    public final String text;
    public final DoublePair pair;
    public final Boolean secondFlag;
    public final Boolean thirdFlag;
    public final Boolean fourthFlag;
    public final Boolean fifthFlag;
    public final Boolean sixthFlag;
    public final DetailStyle style;
    public final Boolean seventhFlag;
    public final Boolean eighthFlag;
    public final Boolean ninthFlag;
    public final TrackingMode trackingMode;
    public final DetailMode mode;
    public final SettingsRecord settings;
    public final Boolean tenthFlag;
    public final Anchor firstAnchor;
    public final Vector2 firstOffset;
    public final Anchor secondAnchor;
    public final Vector2 secondOffset;
    public final Boolean eleventhFlag;
    public final Anchor thirdAnchor;
    public final Vector2 thirdOffset;
    public final Long firstNumber;
    public final SizedRecord sized;
    public final DetailLevel level;
    public final Long secondNumber;
    public final Boolean twelfthFlag;
    public final Boolean thirteenthFlag;
    public final Boolean fourteenthFlag;

    public DetailedRecord(Boolean firstFlag, SegmentHolder segment, String text, DoublePair pair, Boolean secondFlag, Boolean thirdFlag, Boolean fourthFlag, Boolean fifthFlag, Boolean sixthFlag, DetailStyle style, Boolean seventhFlag, Boolean eighthFlag, Boolean ninthFlag, TrackingMode trackingMode, DetailMode mode, SettingsRecord settings, Boolean tenthFlag, Anchor firstAnchor, Vector2 firstOffset, Anchor secondAnchor, Vector2 secondOffset, Boolean eleventhFlag, Anchor thirdAnchor, Vector2 thirdOffset, Long firstNumber, SizedRecord sized, DetailLevel level, Long secondNumber, Boolean twelfthFlag, Boolean thirteenthFlag, Boolean fourteenthFlag) {
        this.firstFlag = firstFlag;
        this.segment = segment;
        this.text = text;
        this.pair = pair;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.style = style;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.ninthFlag = ninthFlag;
        this.trackingMode = trackingMode;
        this.mode = mode;
        this.settings = settings;
        this.tenthFlag = tenthFlag;
        this.firstAnchor = firstAnchor;
        this.firstOffset = firstOffset;
        this.secondAnchor = secondAnchor;
        this.secondOffset = secondOffset;
        this.eleventhFlag = eleventhFlag;
        this.thirdAnchor = thirdAnchor;
        this.thirdOffset = thirdOffset;
        this.firstNumber = firstNumber;
        this.sized = sized;
        this.level = level;
        this.secondNumber = secondNumber;
        this.twelfthFlag = twelfthFlag;
        this.thirteenthFlag = thirteenthFlag;
        this.fourteenthFlag = fourteenthFlag;
    }
}
