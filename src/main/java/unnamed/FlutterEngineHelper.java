package unnamed;

/**
 * The app's plug-in registration: sets up each plug-in's channels on the engine's messenger.
 */
public final class FlutterEngineHelper {

    private FlutterEngineHelper() {
    }

    public static void attachTo(EngineBinding binding) {
        MessengerHolder messenger = (MessengerHolder) binding.executor.messenger;
        CachePlugin.register(messenger, binding.applicationContext);
        MapLibreOfflineHandler offline = new MapLibreOfflineHandler(new EngineBundle(binding.applicationContext, binding, messenger, null, null, new AssetLookupHolder(new AssetPathResolver())));
        GlobalHostApi.setUp(messenger, offline, offline.messenger.codec);
        BiometricPlugin.register(messenger, binding);
        UrlLauncher.register(messenger, binding);
        // Map views: the snapshot callbacks are TaskDispatcher kinds 25 (ready) and 26 (failed).
        MapChannels map = new MapChannels(messenger, binding.applicationContext, new TaggedValueCodec(2), snapshotter -> snapshotter.start(
                snapshot -> new TaskDispatcher(25, snapshotter, snapshot).run(), error -> new TaskDispatcher(26, snapshotter, error).run()));
        map.register();
        binding.plugins.put(MapChannels.class, map);
    }
}
