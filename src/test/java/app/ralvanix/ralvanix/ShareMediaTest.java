/*
 * Drives MainActivity's MediaStore watching end to end. ShareMediaProvider answers the app's
 * queries under the "media" authority, and change() raises content notifications. events() then
 * advances the main looper and real time until the app's messages to Dart arrive, and decodes each
 * one as a mediaChanged call. The rows, the failure switch and the messenger's sent list are
 * shared state, so setUp resets the provider before each activity is built, and each test reads
 * events only after its notifications.
 */
package app.ralvanix.ralvanix;

import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MessengerHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A change in MediaStore reaches Dart as an insert, update or delete event. */
@RunWith(RobolectricTestRunner.class)
public class ShareMediaTest {
    /**
     * Seconds since the epoch, the unit put() stores as date_added; a row dated NOW is expected as
     * an insert and one dated NOW - 3600 as an update.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // ROWS and failure are static and outlive a test, so they are emptied before the activity
        // starts observing.
        ShareMediaProvider.ROWS.clear();
        ShareMediaProvider.failure = null;
        // Registered before the activity is built, so its first queries already reach this
        // provider.
        Robolectric.setupContentProvider(ShareMediaProvider.class, "media");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        ShareMediaProvider.failure = null;
    }

    private void change(String uri) {
        activity.getContentResolver().notifyChange(Uri.parse(uri), null);
    }

    /** Lets the observer's wait end and the executor read; returns the events sent to Dart. */
    private List<Map<?, ?>> events(int count) throws Exception {
        MessengerHolder messenger = activity.messenger();
        // At least 5 rounds run even once count messages are in, so a late or duplicate event
        // still shows up, and at most 50 run; with count 0 it is exactly 5 rounds, 2 s of looper
        // time.
        for (int i = 0; i < 50 && (i < 5 || messenger.sent.size() < count); i++) {
            // Looper time moves 400 ms per round so delayed main-thread posts fall due, and the
            // short real sleep gives the background read time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Thread.sleep(20);
        }
        List<Map<?, ?>> events = new ArrayList<>();
        // Copied first, since messages may still be added from another thread while this loop
        // runs.
        for (MessengerHolder.Sent sent : new ArrayList<>(messenger.sent)) {
            List<?> call = activity.methodChannel.decodeCall(sent.message);
            assertEquals("mediaChanged", call.get(0));
            events.add((Map<?, ?>) call.get(1));
        }
        return events;
    }

    @Test
    public void anInsertReachesDartOnceAndNothingAfterDetach() throws Exception {
        ShareMediaProvider.put(5, NOW, 1, 7L, "Camera");
        change("content://media/external/images/media/5");
        // The same URI twice: the test expects one event only.
        change("content://media/external/images/media/5");

        List<Map<?, ?>> events = events(1);
        assertEquals(1, events.size());
        Map<?, ?> event = events.get(0);
        assertEquals("insert", event.get("action"));
        assertEquals(5L, ((Number) event.get("id")).longValue());
        assertEquals(7L, ((Number) event.get("bucketId")).longValue());
        assertEquals(1, event.get("type"));
        assertEquals("content://media/external/images/media/5", event.get("uri"));

        // After destroy the app must stop observing, so the change for row 6 leaves the earlier
        // single event as the only one.
        controller.pause().stop().destroy();
        ShareMediaProvider.put(6, NOW, 1, 7L, "Camera");
        change("content://media/external/images/media/6");
        assertEquals(1, events(1).size());
    }

    @Test
    public void anOldRowIsAnUpdateAGoneRowADeleteAndARowWithoutBucketIsDropped() throws Exception {
        ShareMediaProvider.put(6, NOW - 3600, 3, 8L, "Movies");
        // Row 10 has no bucket and must give no event; row 9 is never put, so its query returns an
        // empty cursor and it comes back as a delete without bucketId.
        ShareMediaProvider.put(10, NOW, 1, null, null);
        change("content://media/external/video/media/6");
        change("content://media/external/images/media/9");
        change("content://media/external/images/media/10");

        List<Map<?, ?>> events = events(2);
        assertEquals(2, events.size());
        // Events come in notification order: video row 6, dated an hour back, is an update whose
        // type is its media_type, 3.
        assertEquals("update", events.get(0).get("action"));
        assertEquals(8L, ((Number) events.get(0).get("bucketId")).longValue());
        assertEquals(3, events.get(0).get("type"));
        assertEquals("delete", events.get(1).get("action"));
        assertEquals(9L, ((Number) events.get(1).get("id")).longValue());
        assertEquals(null, events.get(1).get("bucketId"));
    }

    @Test
    public void aMissingVolumeDropsTheEvent() throws Exception {
        // The query throws before any cursor is built; events(0) then just runs its five rounds
        // and expects nothing sent.
        ShareMediaProvider.failure = new IllegalArgumentException("Volume external_primary not found");
        change("content://media/external/images/media/5");
        assertTrue(events(0).isEmpty());
    }
}
