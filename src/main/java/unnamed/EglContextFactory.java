package unnamed;

/** Makes the map surface's EGL context (OpenGL ES 2). */
public final class EglContextFactory {
    public final int clientVersion = 2;
}
