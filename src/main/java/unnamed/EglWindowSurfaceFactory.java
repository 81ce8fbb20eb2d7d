package unnamed;

/** Makes the map surface's EGL window surface. */
public final class EglWindowSurfaceFactory {
}
