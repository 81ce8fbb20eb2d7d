/*
 * A mutable holder for one period, filled in place by set so that one instance can be reused; set
 * returns the same object for chaining.
 */
package unnamed;

/** One period of a timeline. */
public class PeriodInfo {
  public Object id;
  public Object uid;
  public int windowIndex;
  public long durationUs;
  /**
   * Where the period begins within its window, in microseconds.
   */
  public long positionInWindowUs;
  public AdLayout adPlaybackState;
  public boolean isPlaceholder;

  public PeriodInfo set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdLayout adPlaybackState, boolean isPlaceholder) {
    this.id = id;
    this.uid = uid;
    this.windowIndex = windowIndex;
    this.durationUs = durationUs;
    this.positionInWindowUs = positionInWindowUs;
    this.adPlaybackState = adPlaybackState;
    this.isPlaceholder = isPlaceholder;
    return this;
  }
}
