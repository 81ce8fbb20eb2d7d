package unnamed;

import java.util.function.Predicate;

/** A test by kind; 22 keeps the entries that are set (not null). */
public final class MultiRolePredicate implements Predicate<Object> {
  public final int kind;

  public MultiRolePredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public boolean test(Object item) {
    return kind != 22 || item != null;
  }
}
