/*
 * A checked failure to parse input, carrying a message and an optional cause; create takes the
 * cause first and passes both to the constructor.
 */
package unnamed;

import java.io.IOException;

/** Input that cannot be parsed. */
public class ParseFailureException extends IOException {
  public ParseFailureException(String message, Throwable cause) {
    super(message, cause);
  }

  public static ParseFailureException create(Throwable cause, String message) {
    return new ParseFailureException(message, cause);
  }
}
