package unnamed;

/** Gets a region download's events: START, PROGRESS and SUCCESS, or an error code and message. */
public interface DownloadListener {
    void onEvent(DownloadEvent event);

    void onError(String code, String message);
}
