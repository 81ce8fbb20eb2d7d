package unnamed;

/** Video player codec 0x85. */
public final class FlagHolder {
    public final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
