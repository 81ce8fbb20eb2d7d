/*
 * Answers method calls from Dart on one channel. canAuthenticate and isFingerprintSupported reply
 * at once. authenticate and migrateStorage need a foreground HostActivity, build PromptOptions and
 * hand the reply to an AuthResponse, which runs the prompt. register binds the plugin to the
 * channel and records it in binding.plugins. SecureStorage is created lazily, the first time a
 * migration is prepared.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.text.TextUtils;

/**
 * The biometric plug-in on channel "app.ralvanix/biometric": canAuthenticate {authenticators}
 * (the platform's code, 0 when usable), isFingerprintSupported, authenticate {authenticators,
 * title, negativeButtonText} (true, or the prompt's error code and message) and migrateStorage
 * (the same prompt, after which the secure storage's values are re-encrypted with the biometric
 * cipher; null, or the migration's error).
 */
public final class BiometricPlugin implements MethodCallHandler {
    public static final String CHANNEL = "app.ralvanix/biometric";

    public final EngineBinding binding;
    public SecureStorage storage;

    public BiometricPlugin(EngineBinding binding) {
        this.binding = binding;
    }

    public static void register(MessengerHolder messenger, EngineBinding binding) {
        BiometricPlugin plugin = new BiometricPlugin(binding);
        new MethodCallChannel(messenger, CHANNEL).setCallHandler(plugin);
        binding.plugins.put(BiometricPlugin.class, plugin);
    }

    /**
     * Builds the storage from the application context on first use; if the constructor throws,
     * storage stays null and the next call tries again.
     */
    public SecureStorage storage() throws Exception {
        if (storage == null) {
            storage = new SecureStorage(binding.applicationContext);
        }
        return storage;
    }

    @Override
    public void onMethodCall(MethodInvocation call, ResultSink result) {
        Context context = binding.applicationContext;
        // Read once for every method and null when absent. canAuthenticate then falls back to
        // BIOMETRIC_WEAK, while the prompt options fall back to 0.
        Number authenticators = call.argument("authenticators");
        switch (call.method) {
            case "canAuthenticate":
                result.succeed(new SharedHandler(new ManagerContext(context)).canAuthenticate(authenticators == null ? BiometricManager.Authenticators.BIOMETRIC_WEAK : authenticators.intValue()));
                return;
            case "isFingerprintSupported":
                result.succeed(BiometricSupport.isFingerprintSupported(context.getPackageManager()));
                return;
            case "authenticate":
            case "migrateStorage":
                break;
            default:
                result.notImplemented();
                return;
        }
        // Only the prompt methods reach this check; without a HostActivity they fail with
        // NO_ACTIVITY and no prompt is built.
        if (!(binding.activity instanceof HostActivity)) {
            result.fail("NO_ACTIVITY", "Authentication requires a foreground activity.", null);
            return;
        }
        PromptOptions options = new PromptOptions();
        options.authenticators = authenticators == null ? 0 : authenticators.intValue();
        CharSequence title = call.argument("title");
        CharSequence negativeButtonText = call.argument("negativeButtonText");
        // A missing or empty title falls back to the app's label, and a missing or empty button
        // text to the platform's cancel string.
        options.title = !TextUtils.isEmpty(title) ? title : context.getApplicationInfo().loadLabel(context.getPackageManager());
        options.negativeButtonText = !TextUtils.isEmpty(negativeButtonText) ? negativeButtonText : context.getText(android.R.string.cancel);
        DataHolder migration = null;
        if (call.method.equals("migrateStorage")) {
            try {
                ResultSink sink = result;
                // The migration is prepared before the prompt. Its callback completes the Dart
                // reply with null, or with the exception's simple class name and message. If
                // preparing it throws, the same error shape is returned and no prompt starts.
                migration = storage().prepareMigration(new Payload(0, false) {
                    @Override
                    public void success(Object value) {
                        sink.succeed(null);
                    }

                    @Override
                    public void error(Exception error) {
                        sink.fail(error.getClass().getSimpleName(), error.getMessage(), null);
                    }
                });
            } catch (Exception e) {
                result.fail(e.getClass().getSimpleName(), e.getMessage(), null);
                return;
            }
        }
        // For authenticate the migration is null, so AuthResponse replies true or the prompt's
        // error code directly.
        new AuthResponse(options, result, migration).start((HostActivity) binding.activity);
    }
}
