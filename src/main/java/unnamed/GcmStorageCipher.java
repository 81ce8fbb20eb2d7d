package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The secure storage's AES/GCM cipher of one key: a stored value is the 12-byte IV followed by
 * the ciphertext with its 128-bit tag. Each value gets a fresh IV.
 */
public final class GcmStorageCipher implements StorageCipher {
    public final SecretKey key;
    public final Cipher cipher;

    public GcmStorageCipher(SecretKey key, Cipher cipher) {
        this.key = key;
        this.cipher = cipher;
    }

    @Override
    public byte[] encrypt(byte[] input) throws Exception {
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        byte[] encrypted = cipher.doFinal(input);
        return ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
    }

    public byte[] decrypt(byte[] stored) throws Exception {
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, stored, 0, 12));
        return cipher.doFinal(Arrays.copyOfRange(stored, 12, stored.length));
    }
}
