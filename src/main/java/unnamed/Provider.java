/*
 * Supplies an ExtensionBridge for a context, backed by the adapter from a lazily computed factory
 * or, when that yields null, by a process-wide ExtensionHolder. The holder is created once under a
 * lock; it wraps an ExtensionCompat only if an extension version exists, is at least
 * SemanticVersion.VERSION_0_1_0, and the compat object validates, and otherwise it wraps null. Any
 * Throwable during that check also leaves the compat null rather than failing the call.
 */
package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class Provider {
    public static final Provider INSTANCE = new Provider();
    public static final LazyValue factory;
    public static final BridgeDispatcher dispatcher;

    static {
        // The static setup preloads the lookup for ExtensionHost before building the lazy factory
        // from the shared WindowLayoutFactory.
        ClassLookup.lookup(ExtensionHost.class).preload();
        WindowLayoutFactory windowLayoutFactory = WindowLayoutFactory.windowLayoutFactory;
        factory = new LazyValue(windowLayoutFactory);
        dispatcher = BridgeDispatcher.MAIN;
    }

    public static ExtensionBridge obtainBridge(Context context) {
        context.getClass();
        ExtensionAdapter extensionAdapter = (ExtensionAdapter) Provider.factory.getValue();
        if (extensionAdapter == null) {
            if (ExtensionHolder.instance == null) {
                ReentrantLock lock = ExtensionHolder.lock;
                lock.lock();
                try {
                    // Double-checked creation of the shared holder; the extension is only used
                    // when its version is at least the minimum and it validates.
                    if (ExtensionHolder.instance == null) {
                        ExtensionCompat compat = null;
                        try {
                            SemanticVersion extensionVersion = ExtensionVersions.getVersion();
                            if (extensionVersion != null) {
                                SemanticVersion minimum = SemanticVersion.VERSION_0_1_0;
                                minimum.getClass();
                                Object value = extensionVersion.numericValue.getValue();
                                value.getClass();
                                BigInteger numeric = (BigInteger) value;
                                Object minimumValue = minimum.numericValue.getValue();
                                minimumValue.getClass();
                                // compareTo on the two numeric values; a result of 0 or more means
                                // the extension is at least the minimum.
                                if (numeric.compareTo((BigInteger) minimumValue) >= 0) {
                                    ExtensionCompat candidate = new ExtensionCompat(context);
                                    if (candidate.validate()) {
                                        compat = candidate;
                                    }
                                }
                            }
                        } catch (Throwable ignored) {}
                        // Reached after a caught Throwable as well, so the holder is still
                        // created, wrapping null, when the version or validation check fails.
                        ExtensionHolder.instance = new ExtensionHolder(compat);
                    }
                } finally {
                    lock.unlock();
                }
            }
            // Read after the lock is released; once set, the same holder serves every later call
            // that finds the factory value null.
            extensionAdapter = ExtensionHolder.instance;
            extensionAdapter.getClass();
        }
        int version = VersionDetector.getApiLevel();
        ExtensionBridge extensionBridge = new ExtensionBridge(extensionAdapter);
        Provider.dispatcher.getClass();
        return extensionBridge;
    }
}
