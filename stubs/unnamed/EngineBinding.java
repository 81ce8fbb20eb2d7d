package unnamed;

/**
 * Part of the Flutter engine stand-in: the engine as the activity's plug-ins see it, with the
 * Dart executor that owns the messenger.
 */
public class EngineBinding {

    public static final class DartExecutor {
        public final Object messenger;

        DartExecutor(Object messenger) {
            this.messenger = messenger;
        }
    }

    public final DartExecutor executor;

    /** The application context that plug-ins get when attached; set by the activity. */
    public android.content.Context applicationContext;

    /** The activity that the engine is attached to, null without one; set by the activity. */
    public android.app.Activity activity;

    /** The plug-ins attached to this engine, by class (the engine's plug-in registry). */
    public final java.util.Map<Class<?>, Object> plugins = new java.util.HashMap<>();

    public EngineBinding(MessengerHolder messenger) {
        this.executor = new DartExecutor(messenger);
    }
}
