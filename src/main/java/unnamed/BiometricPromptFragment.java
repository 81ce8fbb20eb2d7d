package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * The fragment that runs a biometric prompt for its host activity: it shows the platform prompt
 * (or the device-credential screen) and reports the session's results to the client callback.
 */
public class BiometricPromptFragment {
    /** The request code of the device-credential screen. */
    public static final int REQUEST_CONFIRM_CREDENTIAL = 1;

    public BiometricSession session = new BiometricSession();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public HostActivity host;

    public HostActivity hostActivity() {
        return host;
    }

    /** Attached to its host: takes the host's session and observes its results. */
    public void onAttach(HostActivity host) {
        this.host = host;
        session = (BiometricSession) new ModelStore(host).get(BiometricSession.class);
        session.successes = new ResultQueue(value -> {
            session.active = false;
            report(callback -> callback.onAuthenticationSucceeded((AuthResult) value));
        });
        // A failed attempt leaves the prompt up for another try.
        session.failures = new ResultQueue(value -> report(AuthCallback::onAuthenticationFailed));
        session.errors = new ResultQueue(value -> {
            session.active = false;
            AuthError error = (AuthError) value;
            report(callback -> callback.onAuthenticationError(error.code, error.message));
        });
    }

    private void report(Consumer<AuthCallback> outcome) {
        AuthCallback callback = session.callback;
        session.executor.execute(() -> outcome.accept(callback));
    }

    /** True when the device credential (bit 15 of the authenticators) is allowed. */
    public boolean isManagingDeviceCredential() {
        return session.promptInfo != null && (session.promptInfo.authenticators & Authenticators.DEVICE_CREDENTIAL) != 0;
    }

    public String resolveString(int id) {
        return host.getString(id);
    }

    /** Shows the device-credential screen; its answer comes back in onConfirmCredentialResult. */
    public void launchConfirmCredential() {
        Intent intent = DeviceCredentialHelper.createDeviceCredentialIntent(host.getSystemService(KeyguardManager.class), session.promptInfo.title, null);
        if (intent == null) {
            // 14: no device credential is set up.
            session.dispatchError(new AuthError(BiometricPrompt.BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL, "No device credential is set up"));
            return;
        }
        session.finished = true;
        host.startActivityForResult(intent, REQUEST_CONFIRM_CREDENTIAL);
    }

    public void onConfirmCredentialResult(int resultCode) {
        session.finished = false;
        if (resultCode == Activity.RESULT_OK) {
            BiometricSession.enqueue(session.successes, new AuthResult(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_DEVICE_CREDENTIAL));
        } else {
            // 10: the user canceled.
            session.dispatchError(new AuthError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "User canceled"));
        }
    }

    /** Shows the platform prompt; its callback (AuthCallbackAdapter) reports to the session. */
    public void showPrompt() {
        PromptOptions info = session.promptInfo;
        int authenticators = info.authenticators == 0 ? Authenticators.BIOMETRIC_WEAK : info.authenticators;
        Executor mainExecutor = handler::post;
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(host).setTitle(info.title);
        if ((authenticators & Authenticators.DEVICE_CREDENTIAL) == 0) {
            // 13: the negative button was pressed.
            builder.setNegativeButton(info.negativeButtonText, mainExecutor, (dialog, which) -> session.dispatchError(new AuthError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, info.negativeButtonText)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder.setAllowedAuthenticators(authenticators);
        } else if ((authenticators & Authenticators.DEVICE_CREDENTIAL) != 0) {
            builder.setDeviceCredentialAllowed(true);
        }
        BiometricPrompt prompt = builder.build();
        AuthCallbackAdapter callback = new AuthCallbackAdapter(new SessionAuthHost(new WeakReference<>(session)));
        session.active = true;
        if (session.cryptoObject != null) {
            prompt.authenticate((BiometricPrompt.CryptoObject) session.cryptoObject, new CancellationSignal(), mainExecutor, callback);
        } else {
            prompt.authenticate(new CancellationSignal(), mainExecutor, callback);
        }
    }
}
