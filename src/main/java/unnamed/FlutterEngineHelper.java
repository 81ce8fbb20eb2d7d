package unnamed;

/**
 * The app's plug-in registration: sets up each plug-in's channels on the engine's messenger.
 */
public final class FlutterEngineHelper {

    private FlutterEngineHelper() {
    }

    public static void attachTo(EngineBinding binding) {
        MessengerHolder messenger = (MessengerHolder) binding.executor.messenger;
    }
}
