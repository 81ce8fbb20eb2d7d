package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports the player's events to its listeners, each with the time and the period it happened in.
 */
public class EventReporter {

    /** Which period the player is reading. */
    public static final class PeriodTracker {
        public volatile Object readingPeriodId;
    }

    /** When an event happened (elapsed real time) and in which period. */
    public static final class EventTime {
        public final long realtimeMs;
        public final MediaPeriodKey periodId;

        public EventTime(long realtimeMs, MediaPeriodKey periodId) {
            this.realtimeMs = realtimeMs;
            this.periodId = periodId;
        }
    }

    /** Hears each event: its time, its code and the action that tells it. */
    public interface Listener {
        void onEvent(EventTime time, int code, Object action);
    }

    public final PeriodTracker periodTracker = new PeriodTracker();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventTime eventTimeFor(MediaPeriodKey periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void send(EventTime time, int code, Object action) {
        for (Listener listener : listeners) {
            listener.onEvent(time, code, action);
        }
    }
}
