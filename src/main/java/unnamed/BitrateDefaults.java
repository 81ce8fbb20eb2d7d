package unnamed;

/** Default initial bitrate estimate, in bits per second. */
public final class BitrateDefaults {
  public final long initialBitrateEstimate = 1000000L;
}
