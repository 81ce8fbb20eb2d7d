/*
 * A BaseFactory whose variant decides what create builds, with both variants available as shared
 * instances of arity 0. Variant 0 returns a random int. Any other variant tries to obtain the
 * extensions WindowLayoutComponent through an ExtensionLoader and wraps it in a provider chosen by
 * the detected extension level. It returns null when the class loader or component is unavailable,
 * or when any step throws.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.Objects;

public final class WindowLayoutFactory extends BaseFactory implements Factory {
    public static final WindowLayoutFactory idGenerator = new WindowLayoutFactory(0, 0);
    public static final WindowLayoutFactory windowLayoutFactory = new WindowLayoutFactory(0, 1);

    public final int variant;
    
    public WindowLayoutFactory(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object create() {
        switch (variant) {
            case 0: {
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
                // 2147483647, a positive value never below 65536.
                return Randoms.platformRandom.getRandom().nextInt(2147418112) + 65536;
            }
            default: {
                try {
                    ClassLoader loader = ExtensionHost.class.getClassLoader();
                    ExtensionLoader extensionLoader = null;

                    if (loader != null) {
                        extensionLoader = new ExtensionLoader(loader, new StateHolder(12, loader));
                    }

                    if (extensionLoader != null) {
                        WindowLayoutComponent component = extensionLoader.getComponent();

                        if (component != null) {
                            StateHolder consumerAdapter = new StateHolder(12, Objects.requireNonNull(loader));
                            // Levels 2 and above get V3Provider, level 1 gets V2Provider with the
                            // consumer adapter, and anything lower gets V1Provider, which takes no
                            // component.
                            int version = VersionDetector.getApiLevel();

                            if (version >= 2) {
                                return new V3Provider(component);
                            } else if (version == 1) {
                                return new V2Provider(component, consumerAdapter);
                            } else {
                                return new V1Provider();
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // Any Throwable, including linkage errors such as NoClassDefFoundError, is
                    // absorbed here, so create falls through to return null.
                    Provider provider = Provider.INSTANCE;
                }

                return null;
            }
        }
    }
}
