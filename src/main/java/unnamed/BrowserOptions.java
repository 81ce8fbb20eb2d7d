/*
 * Immutable value holder for a single showTitle flag, with value-based equals, hashCode and
 * toString so that two instances with the same flag compare equal.
 */
package unnamed;

public final class BrowserOptions {
  public final boolean showTitle;

  public BrowserOptions(boolean showTitle) {
    this.showTitle = showTitle;
  }
  @Override
  public final boolean equals(Object object) {
    // The exact-class check comes before the identity shortcut; since the class is final it
    // behaves the same as an instanceof test, and null returns false.
    if (object == null || !object.getClass().equals(BrowserOptions.class)) {
      return false;
    } else if (this == object) {
      return true;
    } else {
      BrowserOptions other = (BrowserOptions) object;
      return (BooleanHelper.booleansEqual(this.showTitle, other.showTitle));
    }
  }

  @Override
  public final int hashCode() {
    // Seeds with the class object's hash and then mixes in the flag with the usual 31 multiplier.
    int result = BrowserOptions.class.hashCode();
    result = result * 31 + BooleanHelper.hashBoolean(showTitle);
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder output = new StringBuilder("BrowserOptions(");
    output.append("showTitle=");
    output.append(showTitle);
    output.append(")");
    return output.toString();
  }
}
