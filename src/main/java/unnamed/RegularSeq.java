package unnamed;

/** The regular immutable sequence's shared instance. */
public final class RegularSeq {
    public static final RegularSeq INSTANCE = new RegularSeq();
}
