package unnamed;

/** A change of the multi-window mode. */
public final class MultiModeInfo {
    public final boolean enabled;

    public MultiModeInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
