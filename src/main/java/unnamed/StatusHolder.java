package unnamed;

/** Video player codec 0x84. */
public final class StatusHolder {
    public final ModeCode mode;

    public StatusHolder(ModeCode mode) {
        this.mode = mode;
    }
}
