package unnamed;

/**
 * The player's timeline of windows and periods. Each long-named query defaults to its short
 * name and the reverse, so a subclass overrides one of each pair (DelegatingTimeline the short
 * ones, the others the long ones).
 */
public abstract class Timeline {
  public int getWindowCount() { return o(); }

  public WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
    return m(windowIndex, window, defaultPositionProjectionUs);
  }

  public int getPeriodCount() { return h(); }

  public PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
    return f(periodIndex, period, setIds);
  }

  public int getIndexOfPeriod(Object uid) { return b(uid); }

  public Object getUidOfPeriod(int periodIndex) { return l(periodIndex); }

  public int o() { return getWindowCount(); }

  public WindowInfo m(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
    return getWindow(windowIndex, window, defaultPositionProjectionUs);
  }

  public int h() { return getPeriodCount(); }

  public PeriodInfo f(int periodIndex, PeriodInfo period, boolean setIds) {
    return getPeriod(periodIndex, period, setIds);
  }

  public int b(Object uid) { return getIndexOfPeriod(uid); }

  public Object l(int periodIndex) { return getUidOfPeriod(periodIndex); }

  /** First window index, -1 when empty. */
  public int getFirstWindowIndex(boolean shuffleModeEnabled) { return isEmpty() ? -1 : 0; }

  /** Last window index, -1 when empty. */
  public int getLastWindowIndex(boolean shuffleModeEnabled) { return isEmpty() ? -1 : getWindowCount() - 1; }

  /** Next window index for repeat mode 0 (off), 1 (one) or 2 (all); -1 past the end. */
  public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    if (repeatMode == 1) return windowIndex;
    if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) return repeatMode == 2 ? getFirstWindowIndex(shuffleModeEnabled) : -1;
    return windowIndex + 1;
  }

  /** Previous window index for the repeat mode; -1 before the start. */
  public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
    if (repeatMode == 1) return windowIndex;
    if (windowIndex == getFirstWindowIndex(false)) return repeatMode == 2 ? getLastWindowIndex(false) : -1;
    return windowIndex - 1;
  }

  public final boolean isEmpty() { return getWindowCount() == 0; }

  public final PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
    return getPeriod(getIndexOfPeriod(uid), period, true);
  }
}
