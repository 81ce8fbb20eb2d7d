/*
 * Base for media sources that tracks its callers and which of them are enabled, and forwards
 * timeline updates to them. prepareSource registers a caller: the first fixes the looper, is
 * enabled at once and triggers prepareSourceInternal, while later ones are enabled and sent the
 * cached timeline if one exists. enable and disable call onEnabled and onDisabled only when the
 * enabled set changes between empty and non-empty. releaseSource drops a caller and, once none
 * remain, clears the looper, timeline, player tag and enabled set before releaseSourceInternal;
 * refreshSourceInfo caches a timeline and hands it to every caller.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase {

    /**
     * Callers in the order they prepared; releaseSource ends the source when this list becomes
     * empty.
     */
    public final ArrayList<SourceCaller> listeners = new ArrayList<>(1);
    /**
     * Callers currently enabled; its emptiness drives onEnabled and onDisabled.
     */
    public final HashSet<SourceCaller> enabledListeners = new HashSet<>(1);

    /**
     * createEventDispatcher passes this dispatcher's listener list to each new dispatcher it
     * builds.
     */
    public final EventDispatcher eventDispatcher = new EventDispatcher(new CopyOnWriteArrayList<>(), 0, null);

    public final EventDispatcher drmEventDispatcher = new EventDispatcher(new CopyOnWriteArrayList<>(), 0, null);

    public Looper looper;
    public Timeline timeline;
    public PlayerTag playerId;

    public abstract MediaEntry getMediaItem();

    public boolean isSingleWindow() {
        return true;
    }

    public final void enable(SourceCaller caller) {
        // getClass throws NullPointerException if the source is not prepared, because only
        // prepareSource sets looper.
        looper.getClass();
        boolean wasEmpty = enabledListeners.isEmpty();
        enabledListeners.add(caller);
        if (wasEmpty) {
            onEnabled();
        }
    }

    public void onEnabled() {}

    public final EventDispatcher createEventDispatcher(MediaPeriodKey mediaPeriodId) {
        return new EventDispatcher(eventDispatcher.listeners, 0, mediaPeriodId);
    }

    public final void releaseSource(SourceCaller caller) {
        ArrayList<SourceCaller> callers = listeners;
        callers.remove(caller);

        // Last caller gone, so all per-preparation state is reset and the source can be prepared
        // again, possibly on another looper.
        if (callers.isEmpty()) {
            looper = null;
            timeline = null;
            playerId = null;
            enabledListeners.clear();
            releaseSourceInternal();
        } else {
            // Other callers remain, so only this caller's enabled state is dropped.
            disable(caller);
        }
    }

    public abstract void prepareSourceInternal(TransferSource transferSource);

    public abstract void releaseSourceInternal();

    public final void disable(SourceCaller caller) {
        HashSet<SourceCaller> enabled = enabledListeners;
        boolean wasEmpty = enabled.isEmpty();
        enabled.remove(caller);
        // Fires only on the change to empty; removing a caller from an already empty set does
        // nothing.
        if (!wasEmpty && enabled.isEmpty()) {
            onDisabled();
        }
    }

    public void onDisabled() {}

    public Timeline getInitialTimeline() {
        return null;
    }

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract PeriodHandle createPeriod(MediaPeriodKey id, BufferAllocator allocator, long startPositionUs);

    public abstract void releasePeriod(PeriodHandle period);

    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        ArrayList callers = listeners;
        int size = callers.size();
        int index = 0;
        // The size is read once, and each caller gets the same timeline that is now cached for
        // callers that prepare later.
        while (index < size) {
            Object caller = callers.get(index);
            index++;
            ((SourceCaller) caller).onSourceInfoRefreshed(this, timeline);
        }
    }

    public abstract void setMediaItem(MediaEntry mediaItem);

    public final void prepareSource(SourceCaller caller, TransferSource transferSource, PlayerTag playerId) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // A caller preparing on a different looper from the first caller fails this check.
        Checks.checkArgument(looper == null || looper == myLooper);
        this.playerId = playerId;
        // Read before the caller is added, so a timeline from an earlier refresh can be replayed
        // to a late caller.
        Timeline timeline = this.timeline;
        listeners.add(caller);
        if (this.looper == null) {
            this.looper = myLooper;
            enabledListeners.add(caller);
            prepareSourceInternal(transferSource);
        } else {
            // With no timeline yet the caller is only listed, not enabled; it gets a timeline
            // through refreshSourceInfo.
            if (timeline != null) {
                enable(caller);
                caller.onSourceInfoRefreshed(this, timeline);
            }
        }
    }

    public final void removeEventListener(MediaEventListener listener) {
        CopyOnWriteArrayList<MediaListenerHolder> holders = eventDispatcher.listeners;
        Iterator<MediaListenerHolder> iterator = holders.iterator();
        while (iterator.hasNext()) {
            MediaListenerHolder holder = iterator.next();
            // Matches by identity; removing from a CopyOnWriteArrayList while iterating is allowed
            // because its iterator walks a snapshot.
            if (holder.listener == listener) {
                holders.remove(holder);
            }
        }
    }

    public final void removeDrmEventListener(DrmListener drmListener) {
        CopyOnWriteArrayList<EventListenerHolder> holders = drmEventDispatcher.listeners;
        Iterator<EventListenerHolder> iterator = holders.iterator();
        while (iterator.hasNext()) {
            EventListenerHolder holder = iterator.next();
            if (holder.value == drmListener) {
                holders.remove(holder);
            }
        }
    }
}
