package unnamed;

/** Collects parsed items into a sequence. */
public final class ImmutableSeqBuilder extends ItemListBuilder {
}
