package unnamed;

/** The FlutterError under the name the map and offline files use; errorMessage is its message. */
public class DetailedException extends FlutterError {
    public final String errorMessage;

    public DetailedException(String code, String message, Object details) {
        super(code, message, details);
        this.errorMessage = message;
    }
}
