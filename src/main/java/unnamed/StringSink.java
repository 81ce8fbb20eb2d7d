package unnamed;

/** Takes a string result. */
public interface StringSink {
    void accept(String value);
}
