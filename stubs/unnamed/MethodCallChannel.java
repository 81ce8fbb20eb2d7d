package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the Flutter engine stand-in: a method channel over the messenger. A call is the method
 * name and its arguments written with the standard codec; a reply is 0 and the result, or 1 and
 * an error's code, message and details; no reply means the method is not implemented.
 */
public class MethodCallChannel {
    public final MessengerHolder messenger;
    public final String name;
    public final StandardCodec codec;

    public MethodCallChannel(MessengerHolder messenger, String name) {
        this(messenger, name, StandardCodec.INSTANCE);
    }

    public MethodCallChannel(MessengerHolder messenger, String name, StandardCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            List<?> call = (List<?>) codec.decodeMessage(message);
            handler.onMethodCall(new MethodInvocation((String) call.get(0), call.get(1)), new ResultSink(null) {
                @Override
                public void succeed(Object result) {
                    reply.reply(codec.encodeMessage(Arrays.asList(0, result)));
                }

                @Override
                public void fail(String code, String message, Object details) {
                    reply.reply(codec.encodeMessage(Arrays.asList(1, code, message, details)));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }

    /** Sends a call to Dart; the messenger keeps it, and no Dart code answers here. */
    public void invokeMethod(String method, Object arguments, ResultSink callback) {
        messenger.send(name, encodeCall(method, arguments), callback == null ? null : reply -> callback.notImplemented());
    }

    public ByteBuffer encodeCall(String method, Object arguments) {
        return codec.encodeMessage(Arrays.asList(method, arguments));
    }

    /** The call kept in a message sent to Dart, as [method, arguments]. */
    public List<?> decodeCall(ByteBuffer message) {
        message.rewind();
        return (List<?>) codec.decodeMessage(message);
    }

    /** A reply as [0, result], [1, code, message, details], or null when not implemented. */
    public List<?> decodeReply(ByteBuffer reply) {
        return reply == null ? null : (List<?>) codec.decodeMessage(reply);
    }
}
