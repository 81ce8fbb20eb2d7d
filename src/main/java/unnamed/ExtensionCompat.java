package unnamed;

import android.content.Context;

/** The device's older window extension (the sidecar), reached through reflection. */
public final class ExtensionCompat {
    public final Object sidecar;

    public ExtensionCompat(Context context) {
        Object impl;
        try {
            impl = Class.forName("androidx.window.sidecar.SidecarProvider")
                    .getMethod("getSidecarImpl", Context.class).invoke(null, context.getApplicationContext());
        } catch (Throwable noSidecar) {
            impl = null;
        }
        this.sidecar = impl;
    }

    /** True when the device gave a sidecar implementation. */
    public boolean validate() {
        return sidecar != null;
    }
}
