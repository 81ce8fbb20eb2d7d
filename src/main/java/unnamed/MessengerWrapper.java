package unnamed;

/**
 * The offline API on the Dart side (pigeon's Flutter API): sends a download's events to Dart on
 * EVENTS, each as [download id, event]; an error is an ERROR event with its code and message.
 */
public final class MessengerWrapper {
    public static final String EVENTS = GlobalHostApi.CHANNEL + "events";

    public final MessengerHolder messenger;
    public final StandardCodec codec = new TaggedValueCodec(2);

    public MessengerWrapper(MessengerHolder messenger) {
        this.messenger = messenger;
    }

    /** The listener of download id: it hands each event to Dart. */
    public DownloadListener listener(long id) {
        return new DownloadListener() {
            @Override
            public void onEvent(DownloadEvent event) {
                messenger.send(EVENTS, codec.encodeMessage(java.util.Arrays.asList(id, event)), null);
            }

            @Override
            public void onError(String code, String message) {
                onEvent(new DownloadEvent(DownloadEventType.ERROR, null, null, null, null, code, message, null));
            }
        };
    }
}
