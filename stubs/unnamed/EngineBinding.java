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

    public EngineBinding(MessengerHolder messenger) {
        this.executor = new DartExecutor(messenger);
    }
}
