package unnamed;

import android.os.Looper;

import app.ralvanix.ralvanix.MainActivity;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Plays Dart for the map tests: creates a map view on the messenger and sends its messages. */
final class MapTestSupport {
    final MessengerHolder messenger;
    final StandardCodec codec = new TaggedValueCodec(2);
    final MapChannels channels;
    int viewId;

    /** Starts MainActivity, whose engine registers the app's plug-ins. */
    MapTestSupport() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.messenger();
        channels = (MapChannels) activity.engine.plugins.get(MapChannels.class);
    }

    /** Creates a map view with a style URL and an initial camera (bearing, target, tilt, zoom). */
    ResultBridge create(boolean loadStyle) {
        CreationRecord record = new CreationRecord("https://demotiles.maplibre.org/style.json", null,
                new CameraPositionRecord(0, new PgLatLng(48.0, 11.0), 0, 10), false, null, false);
        List<?> reply = (List<?>) codec.decodeMessage(call(MapChannels.PREFIX + "create", codec.encodeMessage(record)));
        viewId = ((Number) reply.get(0)).intValue();
        if (loadStyle) idle();
        return bridge();
    }

    ResultBridge bridge() {
        return channels.bridges.get(viewId);
    }

    /** Sends a map message of the created view and answers the decoded reply list. */
    List<?> send(Object kind, Object... args) {
        ByteBuffer reply = call(MapChannels.PREFIX + viewId + "/" + kind, codec.encodeMessage(Arrays.asList(args)));
        return reply == null ? null : (List<?>) codec.decodeMessage(reply);
    }

    ByteBuffer call(String channel, ByteBuffer message) {
        ByteBuffer[] reply = new ByteBuffer[1];
        messenger.sendFromDart(channel, message, r -> reply[0] = r);
        return reply[0];
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
