/*
 * Forwards SurfaceHolder lifecycle callbacks to an optional SurfaceListener, and hands
 * asynchronous redraw requests to the current Flutter renderer. The constructor picks a resize
 * helper by API level: a MultiCallback below Android O, a CallbackHolder from O on. Below O it
 * also makes the surface view fully transparent. The renderer field is mutable and may be null, in
 * which case asynchronous redraws are skipped.
 */
package unnamed;

import android.os.Build;
import android.view.SurfaceHolder;

public final class SurfaceHolderCallback implements SurfaceHolder.Callback2 {
    public io.flutter.embedding.engine.renderer.FlutterRenderer renderer;
    public final SurfaceTask surfaceTask;
    public final SurfaceListener surfaceListener;
    public final RenderSurface surfaceView;
    public final ResizeHelper resizeHelper;

    public SurfaceHolderCallback(SurfaceListener surfaceListener, RenderSurface surfaceView, io.flutter.embedding.engine.renderer.FlutterRenderer renderer) {
        this.surfaceTask = new SurfaceTask(3, this);
        boolean isLegacy = false;
        // isLegacy is true only when the device runs below API level O.
        if (Build.VERSION_CODES.O > Build.VERSION.SDK_INT) {
            isLegacy = true;
        }
        this.resizeHelper = isLegacy ? new MultiCallback(8, this) : new CallbackHolder(29, this);
        this.surfaceListener = surfaceListener;
        this.renderer = renderer;
        this.surfaceView = surfaceView;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            surfaceView.setAlpha(0.0f);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        SurfaceListener listener = this.surfaceListener;
        // surfaceListener may be null, and then this and the created and destroyed callbacks do
        // nothing.
        if (listener != null) {
            listener.surfaceChanged(surfaceHolder, format, width, height);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        SurfaceListener listener = this.surfaceListener;
        if (listener != null) {
            listener.surfaceCreated(surfaceHolder);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SurfaceListener listener = this.surfaceListener;
        if (listener != null) {
            listener.surfaceDestroyed(surfaceHolder);
        }
    }

    @Override // android.view.SurfaceHolder.Callback2
    public final void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
    }

    @Override // android.view.SurfaceHolder.Callback2
    public final void surfaceRedrawNeededAsync(SurfaceHolder surfaceHolder, Runnable runnable) {
        io.flutter.embedding.engine.renderer.FlutterRenderer currentRenderer = this.renderer;
        // With no renderer the method returns without passing the completion runnable anywhere.
        if (currentRenderer == null) {
            return;
        }
        // The completion runnable travels inside RedrawCallback, which is registered as a listener
        // for when the renderer is displaying Flutter UI.
        currentRenderer.addIsDisplayingFlutterUiListener(new RedrawCallback(this, runnable));
    }
}
