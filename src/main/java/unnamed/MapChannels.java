/*
 * Registers the map's message channels on the messenger and builds one controller per map view.
 * register installs only the create channel. Each create call reads the style and an optional
 * start camera, makes a ResultBridge sized to the display, stores it under a new view id and
 * installs that view's channels. Every handler gets the message already decoded with the shared
 * codec and answers through a kind-0 ListSink that encodes the reply onto the messenger's Reply.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.snapshotter.MapSnapshotter;

/**
 * The map plug-in's pigeon channels. "app.ralvanix/map/create" takes the view's CreationRecord,
 * makes its map controller (ResultBridge) and answers [viewId]; that view's messages then come on
 * "app.ralvanix/map/<viewId>/<kind>": kinds 0 to 29 through CommandDispatcher (29 and above: light),
 * and moveCamera, updateOptions and takeSnapshot.
 */
public final class MapChannels {
    public static final String PREFIX = "app.ralvanix/map/";
    public final MessengerHolder messenger;
    public final Context context;
    public final StandardCodec codec;
    public final Consumer<MapSnapshotter> snapshotStarter;
    public final Map<Integer, ResultBridge> bridges = new HashMap<>();
    /**
     * View ids start at 0 and rise by one per create, so the first view's channels sit under the
     * prefix plus "0/".
     */
    public int nextViewId;

    public MapChannels(MessengerHolder messenger, Context context, StandardCodec codec, Consumer<MapSnapshotter> snapshotStarter) {
        this.messenger = messenger;
        this.context = context;
        this.codec = codec;
        this.snapshotStarter = snapshotStarter;
    }

    public void register() {
        // The reply is the pigeon success list holding the id as a long, for example [0] for the
        // first view.
        setHandler(PREFIX + "create", (record, sink) -> sink.send(Lists.wrap((long) create((CreationRecord) record))));
    }

    /** Makes a map view's controller from its creation record and registers its channels. */
    public int create(CreationRecord record) {
        MapOptionsBuilder options = new MapOptionsBuilder();
        // With no style text, the builder's own style is left in place.
        if (record.text != null) options.setMapStyleUrl(record.text);
        CameraPosition camera = null;
        CameraPositionRecord start = record.lookup;
        if (start != null) {
            // CameraPosition takes target, zoom, tilt, bearing, which is a different order from
            // the record's fields.
            camera = new CameraPosition(new LatLng(start.target.latitude, start.target.longitude), start.zoom, start.tilt, start.bearing);
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ResultBridge bridge = new ResultBridge(context, options, metrics.widthPixels, metrics.heightPixels, camera);
        // The extra options are applied after the bridge exists, because they use its density.
        if (record.details != null) CameraOptions.apply(record.details, bridge, bridge.density);
        int viewId = nextViewId++;
        bridges.put(viewId, bridge);
        String prefix = PREFIX + viewId + "/";
        // Registers 30 channels, kinds 0 to 29, each with its own CommandDispatcher fixed to that
        // kind.
        for (int kind = 0; kind <= 29; kind++) {
            CommandDispatcher dispatcher = new CommandDispatcher(bridge, kind);
            setHandler(prefix + kind, dispatcher::onMessage);
        }
        // Only the first list element is passed on. The reply kind and the runner kind differ for
        // each channel.
        setHandler(prefix + "moveCamera", (args, sink) ->
                bridge.execute(new ListReply(sink, 7), new MapCallbackRunner(8, bridge, ((List) args).get(0))));
        setHandler(prefix + "updateOptions", (args, sink) ->
                bridge.execute(new ListReply(sink, 27), new MapCallbackRunner(7, bridge, ((List) args).get(0))));
        setHandler(prefix + "takeSnapshot", (args, sink) -> {
            List list = (List) args;
            // Width and height arrive as numbers in slots 0 and 1, and intValue truncates them, so
            // 300.7 becomes 300. The snapshotter is started by the injected consumer, not here.
            MapSnapshotter snapshotter = bridge.newSnapshotter(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue(),
                    new MethodChannelResultWrapper(new ListResult(sink, 0), new ResultFactory(0)));
            snapshotStarter.accept(snapshotter);
        });
        return viewId;
    }

    /**
     * Decodes each message before calling the handler and binds a kind-0 ListSink to that
     * message's reply and the shared codec.
     */
    private void setHandler(String channel, BiConsumer<Object, ListSink> handler) {
        messenger.setMessageHandler(channel, (message, reply) ->
                handler.accept(codec.decodeMessage(message), new ListSink(0, reply, codec)));
    }
}
