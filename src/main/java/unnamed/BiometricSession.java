package unnamed;

import android.hardware.biometrics.BiometricManager.Authenticators;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The state of a biometric prompt, kept by the host activity across its fragments. */
public class BiometricSession {
    public PromptOptions promptInfo;
    public Object cryptoObject;
    public CharSequence negativeButtonText;
    public boolean delayingPrompt;
    public Executor executor;
    public AuthCallback callback;
    public int lastIconState;
    /** Confirming the device credential: the biometric prompt's errors are not reported then. */
    public boolean finished;
    /** A prompt is shown and its answer not yet reported. */
    public boolean active;
    public ResultQueue successes;
    public ResultQueue failures;
    public ResultQueue errors;

    public void dispatchError(AuthError error) {
        if (errors == null) {
            errors = new ResultQueue();
        }
        enqueue(errors, error);
    }

    /** The type of a success whose type is unknown: biometric (2) when only biometrics are allowed. */
    public int inferredType() {
        int authenticators = promptInfo == null || promptInfo.authenticators == 0 ? Authenticators.BIOMETRIC_WEAK : promptInfo.authenticators;
        return (authenticators & 0x7FFF) != 0 && (authenticators & Authenticators.DEVICE_CREDENTIAL) == 0 ? BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC : -1;
    }

    /** Sets the value on the main thread: at once when called there, else posted to it. */
    public static void enqueue(ResultQueue queue, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            queue.set(value);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> queue.set(value));
        }
    }
}
