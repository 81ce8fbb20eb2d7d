package unnamed;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

/** Runs the system's redraw-finished callback once the renderer shows a frame, then stops listening. */
public final class RedrawCallback implements FlutterUiDisplayListener {
    public final SurfaceHolderCallback owner;
    public final Runnable onDrawn;

    public RedrawCallback(SurfaceHolderCallback owner, Runnable onDrawn) {
        this.owner = owner;
        this.onDrawn = onDrawn;
    }

    @Override
    public void onFlutterUiDisplayed() {
        onDrawn.run();
        if (owner.renderer != null) {
            owner.renderer.removeIsDisplayingFlutterUiListener(this);
        }
    }

    @Override
    public void onFlutterUiNoLongerDisplayed() {
    }
}
