package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

/** An activity that hosts fragments and their models. */
public class HostActivity extends Activity {
    public final FragmentRegistry fragmentRegistry = new FragmentRegistry();
    public final HashMap<Class<?>, Object> models = new HashMap<>();

    {
        fragmentRegistry.host = this;
    }

    /** Hands the device-credential screen's answer to the prompt fragment that asked for it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object fragment = fragmentRegistry.findFragmentByTag("androidx.biometric.BiometricFragment");
        if (requestCode == BiometricPromptFragment.REQUEST_CONFIRM_CREDENTIAL && fragment instanceof BiometricPromptFragment) {
            ((BiometricPromptFragment) fragment).onConfirmCredentialResult(resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public FragmentRegistry getFragmentRegistry() {
        return fragmentRegistry;
    }
}
