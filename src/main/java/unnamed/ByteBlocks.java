package unnamed;

/** Shared byte strings. */
public final class ByteBlocks {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);
}
