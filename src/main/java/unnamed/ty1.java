package unnamed;

/**
 * Encrypts the values of the secure storage.
 */
public interface ty1 {
    byte[] a(byte[] input) throws Exception;
}
