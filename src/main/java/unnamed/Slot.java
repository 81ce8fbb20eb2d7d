package unnamed;

/**
 * One way to lay out a snapshot's logo and attribution, tried in turn (kind 0 to 6).
 */
public final class Slot {
    public final int kind;

    public Slot(int kind) {
        this.kind = kind;
    }
}
