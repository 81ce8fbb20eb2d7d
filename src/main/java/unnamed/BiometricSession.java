package unnamed;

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
        int authenticators = promptInfo == null || promptInfo.authenticators == 0 ? 255 : promptInfo.authenticators;
        return (authenticators & 0x7FFF) != 0 && (authenticators & 0x8000) == 0 ? 2 : -1;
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
