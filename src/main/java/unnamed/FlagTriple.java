package unnamed;

/** Codec of the other plug-ins, 0x85: three flags. */
public final class FlagTriple {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public FlagTriple(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
