package unnamed;

/** An iterator of an immutable sequence (ImmutableSeq.DEFAULT_ITERATOR). */
public class SeqIterator {
}
