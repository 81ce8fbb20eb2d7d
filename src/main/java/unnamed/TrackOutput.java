package unnamed;

/** Receives a track's sample metadata. */
public interface TrackOutput {
  void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);
}
