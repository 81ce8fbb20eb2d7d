package unnamed;

/**
 * Encrypts the values of the secure storage.
 */
public interface StorageCipher {
    byte[] encrypt(byte[] input) throws Exception;
}
