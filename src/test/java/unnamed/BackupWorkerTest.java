package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.ralvanix.ralvanix.MainActivity;
import app.ralvanix.ralvanix.ReadOnlyProvider;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The backup pass run by WorkManager (its test driver), and the reset that cancels it. */
@RunWith(RobolectricTestRunner.class)
public class BackupWorkerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MessengerHolder messenger;
    private MethodCallChannel channel;
    private DatabaseHolder holder;

    /** MediaStore's provider with two albums: Camera (id 9: assets 1 and 3) and Other (id 8: 5). */
    public static class AlbumProvider extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : new Object[][] {{1L, "9", "Camera", 100L}, {3L, "9", "Camera", 300L}, {5L, "8", "Other", 500L}}) {
                if (selection.startsWith("bucket_id") && !row[1].equals(args[0])) {
                    continue;
                }
                List<String> columns = Arrays.asList("_id", "bucket_id", "bucket_display_name", "date_added");
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[columns.indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }

    @Before
    public void attach() {
        Robolectric.setupContentProvider(AlbumProvider.class, "media");
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build());
        messenger = Robolectric.buildActivity(MainActivity.class).setup().get().messenger();
        channel = new MethodCallChannel(messenger, CachePlugin.CHANNEL);
        holder = DatabaseHolder.get(context);
    }

    @After
    public void close() {
        holder.helper.close();
    }

    private Object result(String method, Object arguments) {
        List<?> reply = BackupChannelTest.call(messenger, channel, method, arguments);
        assertEquals("reply " + reply, 0, reply.get(0));
        return reply.get(1);
    }

    private Object result(String method) {
        return result(method, null);
    }

    /** Turns backup on for the album as Dart does, and runs the pass that it queues. */
    private void enableAndRunOnce(String albumId) throws Exception {
        assertNull(result("enable", Map.of("albumId", albumId, "albumName", "Camera", "wifiOnly", false, "key", "k")));
        WorkInfo once = work("ralvanix-backup-once");
        assertEquals(WorkInfo.State.ENQUEUED, once.getState());
        assertEquals(WorkInfo.State.ENQUEUED, work("ralvanix-backup-periodic").getState());
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(once.getId());
        long end = System.currentTimeMillis() + 10_000;
        while (!work("ralvanix-backup-once").getState().isFinished() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work("ralvanix-backup-once").getState());
    }

    private Map<String, String> statuses() {
        Map<String, String> statuses = new java.util.HashMap<>();
        android.database.Cursor cursor = holder.helper.getReadableDatabase()
                .rawQuery("SELECT asset_id, status, attempts FROM items", null);
        while (cursor.moveToNext()) {
            statuses.put(cursor.getString(0), cursor.getString(1));
            assertEquals("x".equals(cursor.getString(0)) ? 1 : 0, cursor.getInt(2));
        }
        cursor.close();
        return statuses;
    }

    private WorkInfo work(String name) throws Exception {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().get(0);
    }

    @Test
    public void enableBacksUpTheAlbumAndResetStopsIt() throws Exception {
        BackupChannelTest.addItem(holder, "2", "pending", 2000, null, null);
        BackupChannelTest.addItem(holder, "x", "pending", 3000, null, null);
        for (long id : new long[] {1, 3, 5}) {
            shadowOf(context.getContentResolver()).registerInputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id),
                    () -> new ByteArrayInputStream((id == 1 ? "abc" : "xyz").getBytes(StandardCharsets.US_ASCII)));
        }
        assertEquals(Arrays.asList(Map.of("id", "9", "title", "Camera", "count", 2),
                Map.of("id", "8", "title", "Other", "count", 1)), result("albums"));

        enableAndRunOnce("9");
        // WorkManager's database answers a pooled query outside a transaction: the periodic work is unfinished.
        PooledQuery unfinished = new PooledQuery(0);
        unfinished.sql = "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1";
        assertEquals(Boolean.TRUE, new WorkTask(new WorkSpecQueries(WorkManagerImpl.getInstance(context).getWorkDatabase()), unfinished).call());
        Map<?, ?> status = (Map<?, ?>) result("status");
        assertEquals(0, status.get("pending"));
        // Camera's assets 1 and 3 joined the items and were backed up; Other's asset 5 did not.
        assertEquals(2, status.get("verified"));
        assertEquals(true, status.get("albumFound"));
        // Item 2's asset is gone, so it is skipped; item x has no asset id that a uri can
        // take, so it fails with one more attempt.
        assertEquals(1, status.get("failed"));
        assertEquals(Map.of("1", "verified", "2", "skipped", "3", "verified", "x", "failed"), statuses());
        assertEquals(Arrays.asList(Map.of("id", "x", "error", "For input string: \"x\"")), status.get("failures"));
        Map<String, List<String>> checksums = Map.of("1", Arrays.asList("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"),
                "3", Arrays.asList("3608bca1e44ea6c4d268eb6db02260269892c0b42b86bbf1e77a6fa16c3c9282"));
        assertEquals(checksums, result("checksums"));

        assertNull(result("reset"));
        assertEquals(WorkInfo.State.CANCELLED, work("ralvanix-backup-periodic").getState());
        status = (Map<?, ?>) result("status");
        assertEquals(0, status.get("verified"));
        assertEquals(0, status.get("failed"));
        assertEquals(false, status.get("enabled"));
        assertEquals("", status.get("albumName"));
        assertFalse(holder.preferences.contains("key"));
        assertFalse(holder.preferences.contains("albumId"));

        // Enabled again with an album id that is no longer there: the album is found by its name.
        enableAndRunOnce("7");
        assertEquals(Map.of("1", "verified", "3", "verified"), statuses());
        assertEquals(checksums, result("checksums"));
    }
}
