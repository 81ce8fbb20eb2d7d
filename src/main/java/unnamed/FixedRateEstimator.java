package unnamed;

/** Estimates a fixed frame rate from presentation times with a current and a candidate matcher. */
public final class FixedRateEstimator {
  public FrameMatcher currentMatcher = new FrameMatcher();
  public FrameMatcher candidateMatcher = new FrameMatcher();
  public boolean candidateActive;
  public long lastFrameTimeNs = -9223372036854775807L;
  public int framesWithoutSync;

  public boolean isSynced() {
    return currentMatcher.isSynced();
  }

  /** Frames per second, or -1 while not synced. */
  public float getFrameRate() {
    if (!isSynced() || currentMatcher.matchingFrameCount == 0) return -1f;
    return (float) (1e9 / (currentMatcher.matchingDurationSumNs / currentMatcher.matchingFrameCount));
  }
}
