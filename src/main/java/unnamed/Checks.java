/*
 * Static guards that throw an unchecked exception when a condition fails: the state checks throw
 * IllegalStateException and the argument checks IllegalArgumentException, with the message when
 * one is given. On success they return without effect.
 */
package unnamed;

/** Precondition checks. */
public final class Checks {
  /**
   * Private so the class is never instantiated; every member is static.
   */
  private Checks() {}

  public static void checkState(boolean expression) {
    if (!expression) throw new IllegalStateException();
  }

  public static void checkState(String message, boolean expression) {
    if (!expression) throw new IllegalStateException(message);
  }

  public static void checkArgument(boolean expression) {
    if (!expression) throw new IllegalArgumentException();
  }

  public static void checkArgument(String message, boolean expression) {
    if (!expression) throw new IllegalArgumentException(message);
  }

  /**
   * Same as checkState without a message, so a failure is an IllegalStateException.
   */
  public static void check(boolean expression) {
    checkState(expression);
  }

  public static void argumentError(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void requireError(String message) {
    throw new IllegalArgumentException(message);
  }

  /** Checks that block is a function of the given arity before it is called as one. */
  public static void checkFunctionArity(int arity, Object block) {
    kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
  }
}
