package unnamed;

/** A pending reply to Dart: one success or one error (the map and offline files' Call). */
public interface Call {
    void success(Object value);

    void error(String code, String message, Object details);
}
