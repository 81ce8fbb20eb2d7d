package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Flutter engine's binary messenger (the engine itself is a host, not rebuilt).
 * It routes a message from the Dart side to the handler set for its channel and hands the reply
 * back, and it keeps every message the app sends to Dart so that the start and the tests can read
 * them. No Dart code runs here: a message sent to Dart gets no answer.
 */
public class MessengerHolder {

    /** A channel's receiving end, as the engine calls it. */
    public interface Handler {
        void onMessage(ByteBuffer message, Reply reply);
    }

    /** Where a reply goes; a null reply means the message was not handled. */
    public interface Reply {
        void reply(ByteBuffer reply);
    }

    /** One message that the app sent to Dart. */
    public static final class Sent {
        public final String channel;
        public final ByteBuffer message;

        Sent(String channel, ByteBuffer message) {
            this.channel = channel;
            this.message = message;
        }
    }

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    /** What the app has sent to Dart, oldest first. */
    public final List<Sent> sent = Collections.synchronizedList(new ArrayList<>());

    public void setMessageHandler(String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public boolean hasHandler(String channel) {
        return handlers.containsKey(channel);
    }

    /** The app sends a message to Dart; it is kept, and the callback, if any, gets no answer. */
    public void send(String channel, ByteBuffer message, Reply callback) {
        sent.add(new Sent(channel, message == null ? null : message.asReadOnlyBuffer()));
        if (callback != null) {
            callback.reply(null);
        }
    }

    /**
     * Dart sends a message to the app: the channel's handler gets it on the calling thread and
     * answers through reply, now or later. A channel without a handler answers null at once.
     */
    public void sendFromDart(String channel, ByteBuffer message, Reply reply) {
        Handler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        if (message != null) {
            message.rewind();
        }
        handler.onMessage(message, reply);
    }
}
