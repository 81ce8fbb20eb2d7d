/*
 * An unmodifiable list type for parsed items, with its own builder type and one SeqIterator
 * instance shared by all sequences.
 */
package unnamed;

import java.util.List;

/** An unmodifiable sequence of parsed items. */
public final class ImmutableSeq extends ImmutableItemList {
  public static final SeqIterator DEFAULT_ITERATOR = new SeqIterator();

  public ImmutableSeq(List<?> items) {
    super(items);
  }

  public static ImmutableSeqBuilder builder() {
    return new ImmutableSeqBuilder();
  }
}
