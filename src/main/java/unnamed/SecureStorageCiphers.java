package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The secure storage's ciphers: what they are made from (keySource), the factory that makes them
 * (cipherFactory) and the cipher that its values are encrypted with now (storageCipher).
 */
public final class SecureStorageCiphers {
    /** Makes a storage cipher from the storage's source and an initialised cipher. */
    public interface CipherFactory {
        StorageCipher create(Object source, Cipher cipher) throws Exception;
    }

    public final Object keySource;
    public final CipherFactory cipherFactory;
    public StorageCipher storageCipher;

    public SecureStorageCiphers(Object keySource, CipherFactory cipherFactory, StorageCipher storageCipher) {
        this.keySource = keySource;
        this.cipherFactory = cipherFactory;
        this.storageCipher = storageCipher;
    }

    /** Writes each value of data into preferences, encrypted with encryptor and in Base64. */
    public static void writeEncrypted(HashMap data, SharedPreferences preferences, StorageCipher encryptor) throws Exception {
        SharedPreferences.Editor editor = preferences.edit();
        for (Object item : data.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            byte[] value = String.valueOf(entry.getValue()).getBytes(StandardCharsets.UTF_8);
            editor.putString((String) entry.getKey(), Base64.encodeToString(encryptor.encrypt(value), Base64.NO_WRAP));
        }
        if (!editor.commit()) {
            throw new IOException("The encrypted values could not be written");
        }
    }
}
