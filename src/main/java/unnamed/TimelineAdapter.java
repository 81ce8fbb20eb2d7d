/*
 * Timeline with exactly one window and one period for a single media item. The window is a
 * placeholder and not live. Period lookups recognise only the shared SinglePeriodSource UID.
 */
package unnamed;

public final class TimelineAdapter extends Timeline {
    public final MediaEntry mediaItem;

    public TimelineAdapter(MediaEntry mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // The argument is compared by identity, so any object other than that exact UID instance
        // gives -1.
        return obj == SinglePeriodSource.UID ? 0 : -1;
    }

    @Override
    public final PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
        // The index is ignored. setIds decides whether id and uid are filled in or left null.
        period.set(setIds ? 0 : null, setIds ? SinglePeriodSource.UID : null, 0, -9223372036854775807L, 0L, AdLayout.NONE, true);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        return SinglePeriodSource.UID;
    }

    @Override
    public final WindowInfo getWindow(int index, WindowInfo window, long defaultPositionProjection) {
        Object singleWindowUid = WindowInfo.SINGLE_UID;
        window.set(this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0L);
        window.uid = singleWindowUid;
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
