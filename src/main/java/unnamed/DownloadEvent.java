/*
 * Carries one offline download event from the download code to a listener: its type, the count and
 * size of resources done so far, an error code and message when it failed, and extra data. Both
 * shorter constructors leave data null.
 */
package unnamed;

/** Map codec 0x89: an offline download event of the given type. */
public final class DownloadEvent {
    public final DownloadEventType kind;
    public final Double progress;
    public final Long completedResourceCount;
    public final Long requiredResourceCount;
    public final Long completedResourceSize;
    public final String errorCode;
    public final String errorMessage;
    public final Object data;

    public DownloadEvent(DownloadEventType kind, Double progress, Long completedResourceCount, Long requiredResourceCount, Long completedResourceSize, String errorCode, String errorMessage, Object data) {
        this.kind = kind;
        this.progress = progress;
        this.completedResourceCount = completedResourceCount;
        this.requiredResourceCount = requiredResourceCount;
        this.completedResourceSize = completedResourceSize;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    /** Kotlin's default-arguments form: mask marks the arguments left at their default, null. */
    public DownloadEvent(DownloadEventType kind, Double progress, Long completedResourceCount, Long requiredResourceCount, Long completedResourceSize, String errorCode, String errorMessage, int mask) {
        // Data always ends up null here, whatever bits mask holds.
        this(kind, progress, completedResourceCount, requiredResourceCount, completedResourceSize, errorCode, errorMessage, (Object) null);
    }

    /** The same with the numbers unboxed (a progress event). */
    public DownloadEvent(DownloadEventType kind, double progress, long completedResourceCount, long requiredResourceCount, long completedResourceSize, String errorCode, String errorMessage, int mask) {
        // Each primitive is boxed, so progress 0.5 becomes Double 0.5 and none of the numbers can
        // be null; data is again null.
        this(kind, (Double) progress, (Long) completedResourceCount, (Long) requiredResourceCount, (Long) completedResourceSize, errorCode, errorMessage, (Object) null);
    }
}
