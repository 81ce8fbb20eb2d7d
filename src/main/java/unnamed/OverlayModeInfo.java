package unnamed;

/** A change of the picture-in-picture mode. */
public final class OverlayModeInfo {
    public final boolean enabled;

    public OverlayModeInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
