package unnamed;

/**
 * Part of the Flutter engine stand-in: what a method channel hands each call from Dart to.
 */
public interface MethodCallHandler {
    void onMethodCall(MethodInvocation call, ResultSink result);
}
