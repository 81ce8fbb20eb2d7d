package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Part of the Flutter engine stand-in: the Flutter view. While attached to an activity it follows
 * the window's display features (folds, hinges) through the app's window layout tracking.
 */
public class FlutterHostView extends FrameLayout {
    public final FlutterEngine engine;
    public WindowLayoutState displayFeatures;
    public ExtensionBridge windowInfoRepo;
    public DispatchingConsumer windowInfoListener;

    public FlutterHostView(Context context, FlutterEngine engine) {
        super(context);
        this.engine = engine;
    }

    public void setWindowInfoListenerDisplayFeatures(WindowLayoutState state) {
        displayFeatures = state;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof Activity) {
            windowInfoRepo = Provider.obtainBridge(getContext());
            windowInfoListener = new DispatchingConsumer(0, this);
            windowInfoRepo.addWindowLayoutInfoListener((Activity) getContext(), new MainThreadExecutor(1), windowInfoListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (windowInfoRepo != null) {
            windowInfoRepo.removeWindowLayoutInfoListener(windowInfoListener);
            windowInfoRepo = null;
        }
        super.onDetachedFromWindow();
    }
}
