package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Handler;
import android.os.Looper;

/**
 * One authentication request: its prompt options, and where the outcome goes, Dart's
 * reply or the secure-storage migration that waits for the prompt.
 */
public final class AuthResponse implements AuthCallback {
    public final PromptOptions options;
    public final ResultSink reply;
    public final DataHolder migration;

    public AuthResponse(PromptOptions options, ResultSink reply, DataHolder migration) {
        this.options = options;
        this.reply = reply;
        this.migration = migration;
    }

    /** Makes the activity's prompt, told on the main thread, and starts it there (TaskDispatcher kind 6). */
    public void start(HostActivity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new TaskDispatcher(6, new StateHolder(activity, main::post, this), this));
    }

    @Override
    public void onAuthenticationSucceeded(AuthResult result) {
        if (migration == null) {
            reply.succeed(true);
            return;
        }
        // The cipher that the prompt unlocked, else the migration's own (a key unlocked for a time).
        Object crypto = result.crypto;
        Object cipher = crypto instanceof BiometricPrompt.CryptoObject ? CryptoAccessor.getCipher((BiometricPrompt.CryptoObject) crypto) : null;
        migration.onAuthenticated(cipher != null ? cipher : migration.first);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (migration == null) {
            reply.fail(String.valueOf(errorCode), String.valueOf(errString), null);
        } else {
            migration.onAuthenticationFailed(new Exception(errorCode + ": " + errString));
        }
    }

    /** A failed attempt leaves the prompt up; only its end is reported. */
    @Override
    public void onAuthenticationFailed() {
    }
}
