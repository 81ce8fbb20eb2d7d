package unnamed;

import android.app.Application;
import android.os.Bundle;

/** The default view-model factory of an owner with saved state and default arguments. */
public final class SavedStateFactory implements ViewModelFactory {
    public final Application application;
    public final RegistryOwner owner;
    public final Bundle defaultArgs;

    public SavedStateFactory(Application application, RegistryOwner owner, Bundle defaultArgs) {
        this.application = application;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }
}
