package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The secure storage: values in the "FlutterSecureStorage" preferences, each encrypted with the
 * storage's current AES/GCM cipher (storage.storageCipher) and in Base64; storage.keySource is the
 * biometric key that a migration moves them to. Both keys are made when the storage is and live
 * as long as it does.
 */
public final class SecureStorage {
    public static final String PREFERENCES = "FlutterSecureStorage";

    public final SharedPreferences preferences;
    public final SecureStorageCiphers storage;

    public SecureStorage(Context context) throws Exception {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        storage = new SecureStorageCiphers(newKey(), (source, cipher) -> new GcmStorageCipher((SecretKey) source, cipher), new GcmStorageCipher(newKey(), newCipher()));
    }

    private static SecretKey newKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        return generator.generateKey();
    }

    private static Cipher newCipher() throws Exception {
        return Cipher.getInstance("AES/GCM/NoPadding");
    }

    /**
     * Steps 1 to 4 of the migration: reads and decrypts every stored value and makes the biometric
     * cipher; the returned holder finishes it (steps 5 and 6) once the prompt succeeds, and tells
     * result.
     */
    public DataHolder prepareMigration(Payload result) throws Exception {
        Log.d(PREFERENCES, "Step 1/6: Reading and decrypting all data with the current cipher...");
        HashMap data = new HashMap();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            byte[] stored = Base64.decode((String) entry.getValue(), Base64.DEFAULT);
            data.put(entry.getKey(), new String(((GcmStorageCipher) storage.storageCipher).decrypt(stored), StandardCharsets.UTF_8));
        }
        Log.d(PREFERENCES, "Step 2/6: " + data.size() + " values read.");
        Log.d(PREFERENCES, "Step 3/6: Creating the biometric cipher...");
        Cipher cipher = newCipher();
        cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) storage.keySource);
        Log.d(PREFERENCES, "Step 4/6: Authenticating with the biometric cipher...");
        return new DataHolder(storage, cipher, data, preferences, result);
    }
}
