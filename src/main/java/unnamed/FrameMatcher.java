/*
 * Compares the gaps between frame presentation times with the first gap, keeping a sum and count
 * of matching gaps and a rolling window of which recent gaps missed. For example, with a first gap
 * of 33,333,333 ns, a gap of 34,000,000 ns differs by 666,667 ns and counts as a match.
 */
package unnamed;

/** Matches frame durations against the first one; synced after 15 matching durations in a row. */
public final class FrameMatcher {
  public long firstFramePresentationTimeNs;
  public long firstFrameDurationNs;
  public long lastFramePresentationTimeNs;
  public long frameCount;
  public long matchingFrameCount;
  public long matchingDurationSumNs;
  public int outlierCount;
  /**
   * Slot frameCount % 15 tells whether that recent gap missed; outlierCount is the number of true
   * slots.
   */
  public final boolean[] outlierFlags = new boolean[15];

  public boolean isSynced() {
    // Synced needs more than 15 frames and no miss in the window.
    return frameCount > 15 && outlierCount == 0;
  }

  public void reset() {
    frameCount = 0;
    matchingFrameCount = 0;
    matchingDurationSumNs = 0;
    outlierCount = 0;
    java.util.Arrays.fill(outlierFlags, false);
  }

  public void onNextFrame(long framePresentationTimeNs) {
    if (frameCount == 0) {
      firstFramePresentationTimeNs = framePresentationTimeNs;
    } else if (frameCount == 1) {
      firstFrameDurationNs = framePresentationTimeNs - firstFramePresentationTimeNs;
      matchingDurationSumNs = firstFrameDurationNs;
      matchingFrameCount = 1;
    } else {
      long durationNs = framePresentationTimeNs - lastFramePresentationTimeNs;
      int index = (int) (frameCount % 15);
      // Within 1 ms of the first duration counts as a match.
      if (Math.abs(durationNs - firstFrameDurationNs) <= 1000000L) {
        matchingFrameCount++;
        matchingDurationSumNs += durationNs;
        // A match clears the slot's old miss, so outlierCount keeps equal to the number of true
        // slots.
        if (outlierFlags[index]) {
          outlierFlags[index] = false;
          outlierCount--;
        }
      } else if (!outlierFlags[index]) {
        outlierFlags[index] = true;
        outlierCount++;
      }
    }
    frameCount++;
    lastFramePresentationTimeNs = framePresentationTimeNs;
  }
}
