package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.ralvanix.ralvanix.MainActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The backup channel as the app's start registers it, played from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class BackupChannelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MessengerHolder messenger;
    private MethodCallChannel channel;
    private DatabaseHolder holder;

    @Before
    public void attach() {
        // The app's start: the activity attaches the engine, which registers the plug-ins.
        messenger = Robolectric.buildActivity(MainActivity.class).setup().get().messenger();
        channel = new MethodCallChannel(messenger, CachePlugin.CHANNEL);
        holder = DatabaseHolder.get(context);
    }

    @After
    public void close() {
        holder.helper.close();
    }

    static void addItem(DatabaseHolder holder, String id, String status, long created, Long finished, String error) {
        ContentValues values = new ContentValues();
        values.put("asset_id", id);
        values.put("status", status);
        values.put("attempts", "failed".equals(status) ? 2 : 0);
        values.put("created", created);
        values.put("finished", finished);
        values.put("error", error);
        holder.helper.getWritableDatabase().insertOrThrow("items", null, values);
    }

    /** Calls the method as Dart would and waits for the reply on the main thread. */
    static List<?> call(MessengerHolder messenger, MethodCallChannel channel, String method, Object arguments) {
        AtomicReference<ByteBuffer> reply = new AtomicReference<>();
        boolean[] done = {false};
        messenger.sendFromDart(channel.name, channel.encodeCall(method, arguments), r -> {
            reply.set(r);
            done[0] = true;
        });
        long end = System.currentTimeMillis() + 10_000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no reply to " + method, done[0]);
        return channel.decodeReply(reply.get());
    }

    private Object result(String method, Object arguments) {
        List<?> reply = call(messenger, channel, method, arguments);
        assertEquals("reply " + reply, 0, reply.get(0));
        return reply.get(1);
    }

    @Test
    public void statusCountsEachStateAndReadsTheSettings() {
        Map<?, ?> empty = (Map<?, ?>) result("status", null);
        assertEquals(0, empty.get("pending"));
        assertEquals(0, empty.get("verified"));
        assertEquals(false, empty.get("enabled"));
        assertEquals(true, empty.get("wifiOnly"));
        assertNull(empty.get("lastFinished"));
        assertEquals("", empty.get("albumName"));

        addItem(holder, "1", "pending", 1000, null, null);
        addItem(holder, "2", "pending", 2000, null, null);
        addItem(holder, "3", "uploading", 3000, null, null);
        addItem(holder, "4", "verified", 4000, 1500L, null);
        addItem(holder, "5", "failed", 5000, null, "timeout");
        addItem(holder, "6", "failed", 6000, null, null);
        addItem(holder, "7", "skipped", 7000, 2500L, null);
        holder.preferences.edit().putBoolean("enabled", true).putBoolean("wifiOnly", false)
                .putString("albumName", "Camera").commit();

        Map<?, ?> status = (Map<?, ?>) result("status", null);
        assertEquals(2, status.get("pending"));
        assertEquals(1, status.get("working"));
        assertEquals(1, status.get("verified"));
        assertEquals(2, status.get("failed"));
        assertEquals(2.5, status.get("lastFinished"));
        assertEquals(true, status.get("enabled"));
        assertEquals(false, status.get("wifiOnly"));
        assertEquals("Camera", status.get("albumName"));
        assertEquals(false, status.get("albumFound"));
        assertEquals(false, status.get("limitedAccess"));
        assertEquals(Arrays.asList(Map.of("id", "6", "error", ""), Map.of("id", "5", "error", "timeout")),
                status.get("failures"));
    }

    @Test
    public void itemStatusesLeaveOutSkippedAndUnknownIds() {
        addItem(holder, "a", "verified", 1000, 1L, null);
        addItem(holder, "b", "skipped", 2000, 2L, null);
        addItem(holder, "c", "pending", 3000, null, null);
        addItem(holder, "d", "failed", 4000, null, "x");
        assertEquals(Map.of("a", "verified"), result("itemStatuses", Map.of("ids", Arrays.asList("a", "b", "z"))));
        assertEquals(Collections.emptyMap(), result("itemStatuses", null));
        // The newest unfinished items first, as many as the limit.
        assertEquals(Arrays.asList(Map.of("id", "d", "status", "failed"), Map.of("id", "c", "status", "pending")),
                result("recentItems", null));
        assertEquals(Arrays.asList(Map.of("id", "d", "status", "failed")), result("recentItems", Map.of("limit", 1)));
    }

    @Test
    public void retryPutsFailedItemsBackToPending() {
        addItem(holder, "1", "failed", 1000, null, "io");
        addItem(holder, "2", "verified", 2000, 3L, null);
        assertNull(result("retry", null));
        Map<?, ?> status = (Map<?, ?>) result("status", null);
        assertEquals(1, status.get("pending"));
        assertEquals(0, status.get("failed"));
        assertEquals(1, status.get("verified"));
        android.database.Cursor cursor = holder.helper.getReadableDatabase()
                .rawQuery("SELECT attempts, error FROM items WHERE asset_id = '1'", null);
        assertTrue(cursor.moveToFirst());
        assertEquals(0, cursor.getInt(0));
        assertTrue(cursor.isNull(1));
        cursor.close();
    }

    @Test
    public void anSqlErrorAnswersStore() {
        holder.helper.getWritableDatabase().execSQL("DROP TABLE items");
        List<?> reply = call(messenger, channel, "status", null);
        assertEquals(1, reply.get(0));
        assertEquals("store", reply.get(1));
        assertTrue(String.valueOf(reply.get(2)).contains("no such table"));
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        File shared = new File(context.getCacheDir(), "shared/x/a.jpg");
        shared.getParentFile().mkdirs();
        assertTrue(shared.createNewFile());
        assertEquals(1, result("clearCache", null));
        assertFalse(shared.exists());
        assertTrue(context.getCacheDir().exists());
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        assertNull(call(messenger, channel, "upload", null));
    }
}
