/*
 * A mutable description of one timeline window that set() fills in place, so a single instance can
 * be reused for many windows; set returns this for chaining.
 */
package unnamed;

/** One window of a timeline. */
public class WindowInfo {
  /** Uid of a timeline's single window. */
  public static final Object SINGLE_UID = new Object();

  /**
   * set() leaves uid untouched, so callers assign it themselves, for example to SINGLE_UID.
   */
  public Object uid;
  public MediaEntry mediaItem;
  public Object manifest;
  public long presentationStartTimeMs;
  public long windowStartTimeMs;
  public long elapsedRealtimeEpochOffsetMs;
  public boolean isSeekable;
  public boolean isDynamic;
  public Object liveConfiguration;
  public long defaultPositionUs;
  public long durationUs;
  public int firstPeriodIndex;
  public int lastPeriodIndex;
  public long positionInFirstPeriodUs;
  public boolean isPlaceholder;

  public WindowInfo set(MediaEntry mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, Object liveConfiguration, long defaultPositionUs, long durationUs, int firstPeriodIndex, long positionInFirstPeriodUs) {
    this.mediaItem = mediaItem;
    this.manifest = manifest;
    this.presentationStartTimeMs = presentationStartTimeMs;
    this.windowStartTimeMs = windowStartTimeMs;
    this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    this.liveConfiguration = liveConfiguration;
    this.defaultPositionUs = defaultPositionUs;
    this.durationUs = durationUs;
    this.firstPeriodIndex = firstPeriodIndex;
    // set() always describes a window of a single period; a window spanning periods 3 to 5 needs
    // lastPeriodIndex raised to 5 after set.
    this.lastPeriodIndex = firstPeriodIndex;
    this.positionInFirstPeriodUs = positionInFirstPeriodUs;
    // Every set() call clears isPlaceholder, so a placeholder must be flagged again afterwards.
    this.isPlaceholder = false;
    return this;
  }
}
