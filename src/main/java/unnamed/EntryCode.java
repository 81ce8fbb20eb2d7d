package unnamed;

/** Codec of the other plug-ins, 0x81: the code of a result. */
public enum EntryCode {
    SUCCESS(0), FAILURE(1), ERROR(2);

    public final int code;

    EntryCode(int code) {
        this.code = code;
    }
}
