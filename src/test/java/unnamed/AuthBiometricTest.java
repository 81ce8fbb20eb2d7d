/*
 * Plays the biometric channel from the Dart side against a MainActivity built fresh for each test.
 * call() encodes a method call, sends it on BiometricPlugin.CHANNEL, runs the main looper and
 * returns a holder that stays null until the reply arrives. Robolectric's prompt, biometric
 * manager, keyguard and package manager shadows then give the device's answers. Replies are [0,
 * result] on success and [1, code, message, details] on error, with the code as a string. The
 * storage tests seed and decrypt values in the plugin's SecureStorage, and callbackAdapterRules
 * drives AuthCallbackAdapter directly, with no prompt.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;

import app.ralvanix.ralvanix.MainActivity;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The biometric channel as MainActivity's engine registers it, played from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class AuthBiometricTest {
    private MainActivity activity;
    private MethodCallChannel channel;

    @Before
    public void start() {
        // A fresh activity, and so a fresh engine and plugin, for each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        channel = new MethodCallChannel(activity.messenger(), BiometricPlugin.CHANNEL);
    }

    @After
    public void clear() {
        // The prompt shadow keeps its current session statically, so it is cleared for the next
        // test.
        ShadowBiometricPrompt.reset();
    }

    /** Sends the call and runs the main looper; the reply holder stays null until it is answered. */
    private AtomicReference<List<?>> call(String method, Map<String, Object> arguments) {
        AtomicReference<List<?>> reply = new AtomicReference<>();
        // decodeReply runs inside the callback, so the holder gets the decoded list only when the
        // plugin answers.
        activity.messenger().sendFromDart(channel.name, channel.encodeCall(method, arguments), r -> reply.set(channel.decodeReply(r)));
        // Runs posted work such as showing the prompt; for authenticate the reply stays unset
        // until the test plays an outcome.
        idle();
        return reply;
    }

    private ShadowBiometricManager biometrics() {
        // Shadow.extract gives the shadow behind the real BiometricManager, whose canAuthenticate
        // answer the tests set.
        return Shadow.extract(activity.getSystemService(BiometricManager.class));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pairs keys and values in order: args("title", "Unlock") gives {title=Unlock}; no arguments
     * give an empty map, and an odd count fails with an index out of bounds.
     */
    private static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void authenticateSuccessReachesDart() {
        AtomicReference<List<?>> reply = call("authenticate", args("title", "Unlock", "authenticators", 15));
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        // The prompt is up but the call is not answered yet.
        assertNull(reply.get());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        // Success answers [0, true].
        assertEquals(Arrays.asList(0, true), reply.get());
    }

    @Test
    public void emptyTitleAndButtonTakeTheDefaults() {
        AtomicReference<List<?>> reply = call("authenticate", args("title", "", "negativeButtonText", ""));
        BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        // An empty title counts as none, so the prompt shows the app's label; the empty button
        // text likewise becomes the platform's cancel string.
        assertEquals(activity.getApplicationInfo().loadLabel(activity.getPackageManager()), prompt.getTitle());
        assertEquals(activity.getText(android.R.string.cancel), prompt.getNegativeButtonText());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertEquals(Arrays.asList(0, true), reply.get());
    }

    @Test
    public void failedAttemptThenErrorReachesDartAsError() {
        AtomicReference<List<?>> reply = call("authenticate", args("title", "Unlock"));
        ShadowBiometricPrompt.failCurrentSessionOnce();
        idle();
        // A failed attempt alone does not answer the call; the prompt stays open.
        assertNull(reply.get());
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts");
        idle();
        // The code comes back as the string "7", with the prompt's message and null details.
        assertEquals(Arrays.asList(1, "7", "Too many attempts", null), reply.get());
    }

    @Test
    public void canAuthenticateAndFingerprintFollowTheDevice() {
        biometrics().setCanAuthenticate(false);
        // When the device says no, only a nonzero code is checked; when it says yes, the code is
        // exactly 0.
        assertTrue((Integer) call("canAuthenticate", args("authenticators", 15)).get().get(1) != 0);
        biometrics().setCanAuthenticate(true);
        assertEquals(Arrays.asList(0, 0), call("canAuthenticate", args("authenticators", 15)).get());

        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.fingerprint", false);
        // isFingerprintSupported follows the package manager's fingerprint feature flag and takes
        // no arguments.
        assertEquals(Arrays.asList(0, false), call("isFingerprintSupported", null).get());
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.fingerprint", true);
        assertEquals(Arrays.asList(0, true), call("isFingerprintSupported", null).get());
    }

    @Test
    public void deviceCredentialScreenWhenOnlyTheCredentialIsAsked() {
        biometrics().setCanAuthenticate(false);
        // No secure lock screen: no screen to show, error 14.
        assertEquals("14", call("authenticate", args("authenticators", 0x8000)).get().get(1));

        // With a secure lock screen the plugin starts the confirm-credential screen for a result
        // instead of failing.
        shadowOf(activity.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        AtomicReference<List<?>> reply = call("authenticate", args("authenticators", 0x8000));
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, screen.getAction());
        // Delivers the screen's result to the activity; RESULT_OK answers [0, true].
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, null);
        idle();
        assertEquals(Arrays.asList(0, true), reply.get());

        // The first screen's intent was taken off the queue, so this reads the new one; a
        // cancelled screen answers code "10".
        reply = call("authenticate", args("authenticators", 0x8000));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("10", reply.get().get(1));
    }

    private SecureStorage storageWithTwoValues() throws Exception {
        // The plugin is taken from the engine's plugin map, so the test seeds the same storage the
        // channel uses.
        BiometricPlugin plugin = (BiometricPlugin) activity.engine.plugins.get(BiometricPlugin.class);
        SecureStorage storage = plugin.storage();
        HashMap<String, String> values = new HashMap<>();
        values.put("token", "s3cret");
        values.put("pin", "1234");
        // Both values are written under their names in storage.preferences, encrypted with the
        // storage's current cipher.
        SecureStorageCiphers.writeEncrypted(values, storage.preferences, storage.storage.storageCipher);
        return storage;
    }

    private static String decrypt(SecureStorage storage, SecretKey key, String name) throws Exception {
        // Each preference holds the Base64 of the encrypted bytes; flag 0 is Base64.DEFAULT.
        byte[] stored = android.util.Base64.decode(storage.preferences.getString(name, null), 0);
        return new String(new GcmStorageCipher(key, Cipher.getInstance("AES/GCM/NoPadding")).decrypt(stored), StandardCharsets.UTF_8);
    }

    @Test
    public void migrationReencryptsStoredValuesAfterSuccess() throws Exception {
        SecureStorage storage = storageWithTwoValues();
        // The key in use before migration; keySource holds the key that migration must move the
        // values to.
        SecretKey oldKey = ((GcmStorageCipher) storage.storage.storageCipher).key;
        SecretKey biometricKey = (SecretKey) storage.storage.keySource;
        AtomicReference<List<?>> reply = call("migrateStorage", args("title", "Unlock"));
        // Migration waits for the prompt before answering.
        assertNull(reply.get());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        // Success answers [0, null].
        assertEquals(Arrays.asList(0, null), reply.get());

        Context context = activity.getApplicationContext();
        for (String name : new String[]{"token", "pin"}) {
            // Each value now decrypts with the biometric key and no longer with the old one.
            assertTrue(GeneralUtils.decryptStoredValue(context, SecureStorage.PREFERENCES, name, biometricKey.getEncoded()));
            assertFalse(GeneralUtils.decryptStoredValue(context, SecureStorage.PREFERENCES, name, oldKey.getEncoded()));
        }
        assertEquals("s3cret", decrypt(storage, biometricKey, "token"));
        assertEquals("1234", decrypt(storage, biometricKey, "pin"));
        // The storage's cipher now holds the biometric key itself, the same instance, so later
        // writes use it.
        assertSame(biometricKey, ((GcmStorageCipher) storage.storage.storageCipher).key);
    }

    @Test
    public void migrationCancelledByPromptErrorKeepsValues() throws Exception {
        SecureStorage storage = storageWithTwoValues();
        SecretKey oldKey = ((GcmStorageCipher) storage.storage.storageCipher).key;
        AtomicReference<List<?>> reply = call("migrateStorage", args("title", "Unlock"));
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(5, "Canceled");
        idle();
        // A prompt error ends migration with code "Exception" and a fixed message, not the
        // prompt's own code.
        assertEquals(Arrays.asList(1, "Exception", "Migration cancelled: Biometric authentication failed", null), reply.get());
        // Values still decrypt with the old key, which stays in the cipher.
        assertEquals("s3cret", decrypt(storage, oldKey, "token"));
        assertSame(oldKey, ((GcmStorageCipher) storage.storage.storageCipher).key);
    }

    @Test
    public void callbackAdapterRules() throws Exception {
        // Builds a session by hand, with no prompt or activity.
        BiometricSession session = new BiometricSession();
        session.promptInfo = new PromptOptions();
        session.promptInfo.authenticators = 15;
        List<Object> seen = new ArrayList<>();
        // Both queues add to the same list, so seen records successes and errors in the order they
        // are reported.
        session.successes = new ResultQueue(seen::add);
        session.errors = new ResultQueue(seen::add);
        // The adapter reaches the session only through a weak reference; the local variable keeps
        // the session alive for the test.
        AuthCallbackAdapter adapter = new AuthCallbackAdapter(new SessionAuthHost(new WeakReference<>(session)));
        // The cipher is never initialised; only the object's identity is checked.
        BiometricPrompt.CryptoObject crypto = new BiometricPrompt.CryptoObject(Cipher.getInstance("AES/GCM/NoPadding"));

        // Nothing is reported while no prompt is active.
        adapter.onAuthenticationError(5, "Canceled");
        adapter.onAuthenticationSucceeded(result(crypto, 2));
        assertTrue(seen.isEmpty());

        session.active = true;
        adapter.onAuthenticationSucceeded(result(crypto, 2));
        AuthResult success = (AuthResult) seen.get(0);
        assertSame(crypto, success.crypto);
        assertEquals(2, success.type);
        // An unknown type is inferred: biometric when only biometrics are allowed, else unknown.
        adapter.onAuthenticationSucceeded(result(null, -1));
        // With authenticators 15 the -1 is reported as 2; after the change to 0x800F it stays -1.
        assertEquals(2, ((AuthResult) seen.get(1)).type);
        session.promptInfo.authenticators = 0x800F;
        adapter.onAuthenticationSucceeded(result(null, -1));
        assertEquals(-1, ((AuthResult) seen.get(2)).type);

        // While the device credential is confirmed, the prompt's errors are not reported.
        session.finished = true;
        adapter.onAuthenticationError(5, "Canceled");
        // Still three entries: the error was dropped.
        assertEquals(3, seen.size());
        session.finished = false;
        adapter.onAuthenticationError(7, "Lockout");
        // Once finished is false again the error is reported, at index 3 after the three
        // successes.
        assertEquals(7, ((AuthError) seen.get(3)).code);
    }

    private static BiometricPrompt.AuthenticationResult result(BiometricPrompt.CryptoObject crypto, int type) {
        // AuthenticationResult is built by reflection, through its (CryptoObject, int)
        // constructor, to set the crypto object and the type.
        return ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto), ClassParameter.from(int.class, type));
    }
}
