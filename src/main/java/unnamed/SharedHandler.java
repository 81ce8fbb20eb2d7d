package unnamed;

import android.hardware.biometrics.BiometricManager;

/**
 * Several roles under one name: the biometric manager of a context, and the holder of a channel
 * result (target).
 */
public class SharedHandler {
    public ManagerContext context;
    public Object target;

    public SharedHandler(ManagerContext context) {
        this.context = context;
    }

    /** 0 when the authenticators can be used, else the platform's error code. */
    public int canAuthenticate(int authenticators) {
        return BiometricCompat.canAuthenticate(context.context.getSystemService(BiometricManager.class), authenticators);
    }
}
