package unnamed;

/** Map codec 0x81: the kind of an offline download event. */
public enum DownloadEventType {
    START(0), PROGRESS(1), SUCCESS(2), ERROR(3);

    public final int code;

    DownloadEventType(int code) {
        this.code = code;
    }
}
