package unnamed;

/**
 * Where a pigeon reply list goes: kind 0 encodes it with the channel's codec and answers the
 * messenger's Reply (target). Its files call the one method send or reply. Other kinds carry
 * their target for the callers that use this name (VideoFrameSink).
 */
public class ListSink {
    public final int kind;
    public final Object target;
    public final StandardCodec codec;

    public ListSink(int kind, Object target) {
        this(kind, target, null);
    }

    public ListSink(int kind, Object target, StandardCodec codec) {
        this.kind = kind;
        this.target = target;
        this.codec = codec;
    }

    public void send(Object reply) {
        ((MessengerHolder.Reply) target).reply(codec.encodeMessage(reply));
    }

    public void reply(Object reply) {
        send(reply);
    }

    /** Hands an entry to an event target, which takes entries one by one (TaskDispatcher kind 2). */
    @SuppressWarnings("unchecked")
    public static void deliver(Object target, Entry entry) {
        ((java.util.function.Consumer<Entry>) target).accept(entry);
    }
}
