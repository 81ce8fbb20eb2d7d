package org.maplibre.android.style.sources;

/** Stand-in for the SDK's style source. */
public abstract class Source {
    public final String id;

    protected Source(String id) {
        this.id = id;
    }

    /** The SDK's thread check; the stand-in has no render thread. */
    public void checkThread() {
    }
}
