package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The secure storage: what its ciphers are made from (b), the factory that makes them (e) and the
 * cipher that its values are encrypted with now (d).
 */
public final class kb0 {
    /** Makes a storage cipher from the storage's source and an initialised cipher. */
    public interface CipherFactory {
        ty1 f(Object source, Cipher cipher) throws Exception;
    }

    public final Object b;
    public final CipherFactory e;
    public ty1 d;

    public kb0(Object b, CipherFactory e, ty1 d) {
        this.b = b;
        this.e = e;
        this.d = d;
    }

    /** Writes each value of data into preferences, encrypted with encryptor and in Base64. */
    public static void h(HashMap data, SharedPreferences preferences, ty1 encryptor) throws Exception {
        SharedPreferences.Editor editor = preferences.edit();
        for (Object item : data.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            byte[] value = String.valueOf(entry.getValue()).getBytes(StandardCharsets.UTF_8);
            editor.putString((String) entry.getKey(), Base64.encodeToString(encryptor.a(value), Base64.NO_WRAP));
        }
        if (!editor.commit()) {
            throw new IOException("The encrypted values could not be written");
        }
    }
}
