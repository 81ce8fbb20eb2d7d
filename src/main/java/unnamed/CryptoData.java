package unnamed;

/** Encryption of a sample: mode and key id. */
public final class CryptoData {
  public final int cryptoMode;
  public final byte[] encryptionKey;

  public CryptoData(int cryptoMode, byte[] encryptionKey) {
    this.cryptoMode = cryptoMode;
    this.encryptionKey = encryptionKey;
  }
}
