package unnamed;

/** Codec of the other plug-ins, 0x84: a result code and its message. */
public final class CodedPair {
    public final EntryCode code;
    public final String text;

    public CodedPair(EntryCode code, String text) {
        this.code = code;
        this.text = text;
    }
}
