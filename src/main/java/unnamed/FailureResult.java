/*
 * Result carrying the throwable behind a failure; toString shows its message.
 */
package unnamed;

public final class FailureResult extends ResultBase {
  public final Throwable err;

  public FailureResult(Throwable err) {

    super();
    this.err = err;
  }

  @Override
  public String toString() {
    return "FAILURE (" + err.getMessage() + ")";
  }
}
