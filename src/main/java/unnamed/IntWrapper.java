/*
 * Carries one int, fixed at construction, as a ValueHolder subtype.
 */
package unnamed;

public final class IntWrapper extends ValueHolder {
  public final int value;

  public IntWrapper(int value) {
    this.value = value;
  }
}
