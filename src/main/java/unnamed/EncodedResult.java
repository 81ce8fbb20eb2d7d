package unnamed;

import java.util.List;

/** The items a whole parse produced. */
public final class EncodedResult {
  public final List<?> items;

  public EncodedResult(List<?> items) {
    this.items = items;
  }
}
