package unnamed;

/** An error for the Dart side (pigeon's FlutterError, under the name ResultReporter2 uses): code, message and details. */
public class IPgTemplates extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public IPgTemplates(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
