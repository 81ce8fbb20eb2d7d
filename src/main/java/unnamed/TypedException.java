/*
 * Unchecked exception carrying a message, a key and an arbitrary value.
 */
package unnamed;

public final class TypedException extends RuntimeException {
    public final String key;

    public final Object value;

    public TypedException(String key, String message, Object value) {
        super(message);
        this.key = key;
        this.value = value;
    }

}
