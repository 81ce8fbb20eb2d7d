package unnamed;

/** Chooses the map surface's EGL configuration; translucent asks for an alpha channel. */
public final class EglConfigChooser {
    public final boolean translucent;

    public EglConfigChooser(boolean translucent) {
        this.translucent = translucent;
    }
}
