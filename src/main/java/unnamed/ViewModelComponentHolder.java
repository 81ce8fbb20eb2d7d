/*
 * Gives a host component access to view models, saved state and lifecycle events. Its
 * ComponentManager and ViewModelHolder are built lazily, the first time a component manager,
 * saved-state registry or view-model store is requested. Default factories and creation extras are
 * derived from the host's application context and arguments. dispatch forwards lifecycle events to
 * the manager and needs that initialization to have run first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;

public final class ViewModelComponentHolder implements FactoryOwner, RegistryOwner, StoreOwner {
    public final HostComponent fragment;
    public final ResourceCache viewModelStore;
    public final PendingAction ensureRunnable;
    public ViewModelFactory defaultFactory;
    /**
     * Null until ensureInitialized runs. componentManager also serves as the flag that
     * initialization has happened.
     */
    public ComponentManager componentManager = null;
    public ViewModelHolder viewModelHolder = null;

    public ViewModelComponentHolder(
            HostComponent fragment,
            ResourceCache store,
            PendingAction ensure) {
        this.fragment = fragment;
        this.viewModelStore = store;
        this.ensureRunnable = ensure;
    }

    // Creates the component manager and holder on first use.
    public final void ensureInitialized() {
        // Runs once: the manager exists before the holder is attached, and ensureRunnable runs
        // last. Because componentManager is assigned first, a getter called back from attach or
        // ensureRunnable skips this block instead of re-entering it.
        if (componentManager == null) {
            componentManager = new ComponentManager(this);
            viewModelHolder = new ViewModelHolder(this);
            viewModelHolder.attach();
            ensureRunnable.run();
        }
    }

    @Override
    public final ComponentManager getComponentManager() {
        ensureInitialized();
        return componentManager;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        final ViewModelFactory appFactory =
                fragment.getDefaultViewModelProviderFactory();
        // If the host's factory differs from the host's own defaultFactory field, the host's
        // factory is adopted and cached. Otherwise a SavedStateFactory is built once and reused.
        if (!appFactory.equals(fragment.defaultFactory)) {
            defaultFactory = appFactory;
            return appFactory;
        } else {
            if (defaultFactory == null) {
                Application application = null;
                Context appContext =
                        fragment.requireContext().getApplicationContext();
                // Unwrap context wrappers until the Application is found.
                while (appContext instanceof ContextWrapper) {
                    if (appContext instanceof Application) {
                        application = (Application) appContext;
                        break;
                    }
                    appContext = ((ContextWrapper) appContext).getBaseContext();
                }
                // application stays null when no Application is found in the wrapper chain, and
                // SavedStateFactory then receives null.
                defaultFactory =
                        new SavedStateFactory(
                                application,
                                fragment,
                                fragment.arguments);
            }
            return defaultFactory;
        }
    }

    @Override
    public final CreationExtras getDefaultViewModelCreationExtras() {
        Application application = null;
        Context appContext = fragment.requireContext().getApplicationContext();
        // This is the same unwrapping as for the factory. A missing Application only leaves that
        // key out of the extras.
        while (appContext instanceof ContextWrapper) {
            if (appContext instanceof Application) {
                application = (Application) appContext;
                break;
            }
            appContext = ((ContextWrapper) appContext).getBaseContext();
        }
        CreationExtras extras = new CreationExtras(0);
        Map map = extras.map;
        if (application != null) {
            map.put(ApplicationKeys.APPLICATION, application);
        }
        // The registry owner is the host, but the store owner is this holder, so the extras point
        // at the store returned by getViewModelStore.
        map.put(ExtrasKeys.REGISTRY_OWNER, fragment);
        map.put(ExtrasKeys.STORE_OWNER, this);
        Bundle arguments = fragment.arguments;
        // Arguments are added only when present, so a missing DEFAULT_ARGS key means the host had
        // none.
        if (arguments != null) {
            map.put(ExtrasKeys.DEFAULT_ARGS, arguments);
        }
        return extras;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return viewModelHolder.store;
    }

    @Override
    public final ResourceCache getViewModelStore() {
        ensureInitialized();
        return viewModelStore;
    }

    public final void dispatch(LifecycleEvent event) {
        // componentManager is null until a getter has run ensureInitialized, so dispatching
        // earlier throws NullPointerException.
        componentManager.handleEvent(event);
    }
}
