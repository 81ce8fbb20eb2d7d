package unnamed;

/** An error for the Dart side (pigeon's FlutterError): code, message and details. */
public class FlutterError extends IPgTemplates {
    public FlutterError(String code, String message, Object details) {
        super(code, message, details);
    }
}
