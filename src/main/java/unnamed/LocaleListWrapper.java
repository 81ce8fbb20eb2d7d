/*
 * Gives a LocaleList value semantics by delegating equals, hashCode and toString to it, so two
 * wrappers are equal when their lists are.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
  public final LocaleList localeList;

  public LocaleListWrapper(LocaleList localeList) {
    this.localeList = localeList;
  }

  @Override
  public final boolean equals(Object o) {
    // instanceof is false for null, so equals(null) returns false without touching localeList.
    if (!(o instanceof LocaleListWrapper)) {
      return false;
    }
    return this.localeList.equals(((LocaleListWrapper) o).localeList);
  }

  @Override
  public final int hashCode() {
    return this.localeList.hashCode();
  }

  @Override
  public final String toString() {
    return this.localeList.toString();
  }
}
