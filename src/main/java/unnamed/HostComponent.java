/*
 * Models a fragment that keeps its context, arguments, child manager and saved-state registry, and
 * lazily builds its default view-model factory from the application context. requireContext is the
 * checked way to reach the context. The configuration, memory, multi-window and picture-in-picture
 * callbacks do nothing here, so subclasses can override them as needed.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A fragment: its lifecycle, context, arguments, child fragments and default view-model factory,
 * and the system changes that its manager passes to it.
 */
public class HostComponent extends LifecycleHost implements RegistryOwner {
    public final Context context;
    public final Bundle arguments;
    public final ChildManager childManager = new ChildManager();
    public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    /**
     * Stays null until the first call to getDefaultViewModelProviderFactory, which creates it and
     * caches it here.
     */
    public ViewModelFactory defaultFactory;

    public HostComponent(Context context, Bundle arguments) {
        this.context = context;
        this.arguments = arguments;
    }

    public Context requireContext() {
        // The constructor accepts a null context. Callers use this method to fail with a clear
        // message instead of a null pointer.
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public ViewModelFactory getDefaultViewModelProviderFactory() {
        // The factory is built only once. Its first creation goes through requireContext, so it
        // throws if the fragment has no context. If the application context is not an Application,
        // the factory gets null in its place.
        if (defaultFactory == null) {
            Context appContext = requireContext().getApplicationContext();
            defaultFactory = new SavedStateFactory(
                    appContext instanceof Application ? (Application) appContext : null, this, arguments);
        }
        return defaultFactory;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onMultiWindowModeChanged(boolean inMultiWindowMode) {
    }

    public void onPictureInPictureModeChanged(boolean inPictureInPictureMode) {
    }
}
