package unnamed;

/** When the map surface redraws: on request or all the time. */
public enum RefreshMode {
    WHEN_DIRTY,
    CONTINUOUSLY
}
