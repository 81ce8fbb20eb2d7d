/*
 * A parse failure with a message only, whose cause is always null.
 */
package unnamed;

/** Malformed media data. */
public class ParserException extends ParseFailureException {
  public ParserException(String message) {
    super(message, null);
  }
}
