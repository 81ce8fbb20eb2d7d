package unnamed;

/** Part of the Flutter engine stand-in: the accessibility channel, over the engine's native interface. */
public class AccessibilityChannel {
    public final Object flutterJNI;

    public AccessibilityChannel(Object flutterJNI) {
        this.flutterJNI = flutterJNI;
    }
}
