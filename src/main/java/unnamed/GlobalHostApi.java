package unnamed;

import java.io.IOException;

/**
 * The offline host API that Dart calls (pigeon): each operation has its own channel,
 * CHANNEL + the operation code, whose messages OfflineCallHandler(host, code) answers; any code
 * past 16 downloads a region (17 is the one registered).
 */
public interface GlobalHostApi {
    String CHANNEL = "app.ralvanix/offline.";
    int DOWNLOAD_REGION = 17;

    void installOfflineTiles(String assetPath) throws IOException;

    void initialize(ResultConsumer result, ResultConsumer consumer);

    void initializeWithCallback(ResultConsumer result, ResultConsumer consumer);

    /** Registers a handler for every operation on the messenger; the replies use the codec. */
    static void setUp(MessengerHolder messenger, GlobalHostApi host, StandardCodec codec) {
        for (int operation = 0; operation <= DOWNLOAD_REGION; operation++) {
            OfflineCallHandler handler = new OfflineCallHandler(host, operation);
            messenger.setMessageHandler(CHANNEL + operation, (message, reply) ->
                    handler.invoke(codec.decodeMessage(message), new ListSink(0, reply, codec)));
        }
    }
}
