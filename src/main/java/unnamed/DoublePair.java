package unnamed;

/** Map codec 0x9C: a lower and an upper bound, each optional. */
public final class DoublePair {
    public final Double first;
    public final Double second;

    public DoublePair(Double first, Double second) {
        this.first = first;
        this.second = second;
    }
}
