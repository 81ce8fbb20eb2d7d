package unnamed;

/** A method channel on the messenger, with the handler of the calls from Dart. */
public final class ChannelFactory {
    public final MethodCallChannel channel;
    public final int kind;
    public KindCallback handler;

    public ChannelFactory(MessengerHolder messenger, String name, StandardCodec codec, Object taskQueue, int kind) {
        this.channel = new MethodCallChannel(messenger, name, codec);
        this.kind = kind;
    }

    public void setHandler(KindCallback handler) {
        this.handler = handler;
    }
}
