package unnamed;

/** A pigeon message handler: the decoded argument list and the sink for the reply list. Its files name the method onMessage or invoke. */
public interface MessageHandler {
    default void onMessage(Object arguments, ListSink sink) {
        invoke(arguments, sink);
    }

    default void invoke(Object arguments, ListSink sink) {
        onMessage(arguments, sink);
    }
}
