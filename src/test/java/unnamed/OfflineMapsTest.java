/*
 * Drives the offline-region host API end to end. Each call encodes its arguments with the codec,
 * sends them on GlobalHostApi.CHANNEL plus an operation number through MainActivity's messenger,
 * runs the main looper until a reply arrives and decodes the reply list. Download progress is read
 * back from the messages that the messenger recorded on the events channel, filtered by download
 * id. attach resets OfflineManager.instance and RegionRegistry.activeDownloads before every test
 * so that no store or download carries over. A successful operation replies [null]; a failed one
 * puts an error code in the first slot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ralvanix.ralvanix.MainActivity;

import com.google.gson.Gson;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.offline.OfflineManager;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline API as the engine registers it, played from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapsTest {
    static final String STYLE = "https://demotiles.maplibre.org/style.json";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same codec encodes requests and decodes both replies and recorded events.
     */
    private final StandardCodec codec = new TaggedValueCodec(2);
    private MessengerHolder messenger;

    @Before
    public void attach() {
        // Clearing the static manager and the download registry makes each test start with a new
        // store and no running downloads.
        OfflineManager.instance = null;
        RegionRegistry.activeDownloads.clear();
        // Builds and starts MainActivity. Its messenger carries the calls and records every
        // outgoing message.
        messenger = Robolectric.buildActivity(MainActivity.class).setup().get().messenger();
    }

    /** Sends operation op's message as Dart would, runs the main thread, and answers the reply list. */
    List<?> call(int op, Object... args) throws InterruptedException {
        ByteBuffer[] reply = new ByteBuffer[1];
        // The reply callback stores the reply buffer; null means no reply has come yet.
        messenger.sendFromDart(GlobalHostApi.CHANNEL + op, codec.encodeMessage(Arrays.asList(args)), r -> reply[0] = r);
        // Runs up to 400 rounds of 10 ms of looper time plus a 5 ms real sleep. The real sleep
        // matters because a merge finishes on its own thread, which looper time does not advance.
        for (int i = 0; i < 400 && reply[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5); // a merge runs on its own thread
        }
        return (List<?>) codec.decodeMessage(reply[0]);
    }

    /** Runs the main thread until the downloads have ended. */
    static void finishDownloads() {
        // Steps up to 200 times by 20 ms until the registry is empty, then idles once more to run
        // whatever the last completion posted.
        for (int i = 0; i < 200 && !RegionRegistry.activeDownloads.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The events that download id sent to Dart. */
    List<DownloadEvent> events(long id) {
        List<DownloadEvent> events = new ArrayList<>();
        for (MessengerHolder.Sent sent : messenger.sent) {
            if (!sent.channel.equals(MessengerWrapper.EVENTS)) continue;
            // duplicate gives a fresh position, so the recorded buffer stays decodable by later
            // calls to events.
            List<?> message = (List<?>) codec.decodeMessage(sent.message.duplicate());
            // Each event message is the pair [download id, DownloadEvent].
            if (((Number) message.get(0)).longValue() == id) events.add((DownloadEvent) message.get(1));
        }
        return events;
    }

    static Map<String, Object> area(double south, double west, double north, double east, double minZoom, double maxZoom) {
        // Bounds are sent as two [lat, lon] corners, south-west first and north-east second.
        return Map.of("styleURL", STYLE, "bounds", List.of(List.of(south, west), List.of(north, east)),
                "minZoom", minZoom, "maxZoom", maxZoom);
    }

    Map<?, ?> download(long id, Map<String, Object> definition, String name) throws InterruptedException {
        // The first reply slot holds the new region as JSON text.
        List<?> reply = call(GlobalHostApi.DOWNLOAD_REGION, id, definition, Map.of("name", name));
        return new Gson().fromJson((String) reply.get(0), Map.class);
    }

    List<Map<?, ?>> regions() throws InterruptedException {
        // Operation 5 answers all regions as a JSON array.
        return Arrays.asList(new Gson().fromJson((String) call(5).get(0), Map[].class));
    }

    @Test
    public void downloadsListsReadsAndDeletesRegions() throws InterruptedException {
        Map<?, ?> munich = download(1L, area(48.1, 11.5, 48.2, 11.6, 10, 13), "Munich");
        Map<?, ?> vienna = download(2L, area(48.15, 16.3, 48.25, 16.45, 10, 13), "Vienna");
        finishDownloads();

        // Each download sends START first, at least one PROGRESS still short of complete, and
        // exactly one SUCCESS last. Progress is completed divided by required, times 100.
        for (long id : new long[]{1, 2}) {
            List<DownloadEvent> events = events(id);
            assertEquals(DownloadEventType.START, events.get(0).kind);
            assertEquals(DownloadEventType.SUCCESS, events.get(events.size() - 1).kind);
            DownloadEvent progress = events.get(1);
            assertEquals(DownloadEventType.PROGRESS, progress.kind);
            assertTrue(progress.completedResourceCount < progress.requiredResourceCount);
            assertEquals(100.0 * progress.completedResourceCount / progress.requiredResourceCount, progress.progress, 1e-9);
            assertEquals(1, events.stream().filter(e -> e.kind == DownloadEventType.SUCCESS).count());
        }

        List<Map<?, ?>> listed = regions();
        assertEquals(2, listed.size());
        // Vienna, downloaded second, is listed second.
        assertEquals(Map.of("name", "Vienna"), listed.get(1).get("metadata"));

        long munichId = ((Number) munich.get("id")).longValue();
        // Operation 12 answers the region's status as JSON. Gson parses its numbers as doubles,
        // hence the 0.0 values below.
        Map<?, ?> status = new Gson().fromJson((String) call(12, munichId).get(0), Map.class);
        assertEquals(Boolean.TRUE, status.get("complete"));
        assertEquals(status.get("requiredResourceCount"), status.get("completedResourceCount"));

        // Operation 10 invalidates the region and drops its completed count and size to 0. After
        // operation 11 and the downloads finishing, the status equals the complete one taken
        // before.
        assertEquals(Arrays.asList((Object) null), call(10, munichId));
        Map<?, ?> invalidated = new Gson().fromJson((String) call(12, munichId).get(0), Map.class);
        assertEquals(0.0, invalidated.get("completedResourceCount"));
        assertEquals(0.0, invalidated.get("completedResourceSize"));
        assertEquals(Arrays.asList((Object) null), call(11, munichId));
        finishDownloads();
        assertEquals(status, new Gson().fromJson((String) call(12, munichId).get(0), Map.class));
        // Operation 6 replaces the metadata and answers the updated region.
        List<?> updated = call(6, munichId, Map.of("name", "München"));
        assertEquals(Map.of("name", "München"), new Gson().fromJson((String) updated.get(0), Map.class).get("metadata"));

        // Operation 13 deletes Vienna; an unknown id such as 99 then yields REGION_NOT_FOUND.
        assertEquals(Arrays.asList((Object) null), call(13, ((Number) vienna.get("id")).longValue()));
        listed = regions();
        assertEquals(1, listed.size());
        assertEquals(Map.of("name", "München"), listed.get(0).get("metadata"));
        assertEquals("REGION_NOT_FOUND", call(12, 99L).get(0));

        // A definition without a style is refused and leaves the store as it was.
        Map<String, Object> noStyle = new java.util.HashMap<>(area(48.1, 11.5, 48.2, 11.6, 10, 11));
        noStyle.remove("styleURL");
        assertEquals("OFFLINE_DATABASE_ERROR", call(GlobalHostApi.DOWNLOAD_REGION, 3L, noStyle, Map.of("name", "x")).get(0));
        assertEquals(1, regions().size());
    }

    @Test
    public void sameAreaReplacesTheRunningDownload() throws InterruptedException {
        Map<String, Object> area = area(48.1, 11.5, 48.2, 11.6, 10, 13);
        // Both downloads cover the same area. The second replaces the first, which ends with an
        // ERROR event coded REGION_REPLACED, and only the second region remains.
        download(1L, area, "first");
        download(2L, area, "second");
        finishDownloads();

        List<DownloadEvent> first = events(1);
        DownloadEvent last = first.get(first.size() - 1);
        assertEquals(DownloadEventType.ERROR, last.kind);
        assertEquals("REGION_REPLACED", last.errorCode);
        assertEquals(DownloadEventType.SUCCESS, events(2).get(events(2).size() - 1).kind);
        List<Map<?, ?>> listed = regions();
        assertEquals(1, listed.size());
        assertEquals(Map.of("name", "second"), listed.get(0).get("metadata"));
    }

    @Test
    public void overTheTileLimitTheDownloadEndsAndTheRegionGoes() throws InterruptedException {
        // Operation 7 sets the tile count limit to 20. A 10 by 20 degree area over zooms 0 to 8
        // needs more tiles than that, so the download fails with TILE_COUNT_LIMIT_EXCEEDED and its
        // region is removed. A negative limit is INVALID_ARGUMENT.
        assertEquals(Arrays.asList((Object) null), call(7, 20L));
        download(1L, area(40, 0, 50, 20, 0, 8), "big");
        finishDownloads();

        List<DownloadEvent> events = events(1);
        DownloadEvent last = events.get(events.size() - 1);
        assertEquals("TILE_COUNT_LIMIT_EXCEEDED", last.errorCode);
        assertEquals("MapLibre tile count limit exceeded: 20", last.errorMessage);
        assertTrue(events.stream().noneMatch(e -> e.kind == DownloadEventType.SUCCESS));
        assertTrue(regions().isEmpty());
        assertEquals("INVALID_ARGUMENT", call(7, -5L).get(0));
    }

    @Test
    public void installsAndMergesDatabases() throws Exception {
        download(1L, area(48.1, 11.5, 48.2, 11.6, 10, 12), "Munich");
        finishDownloads();
        File saved = new File(context.getCacheDir(), "saved.db");
        // Operation 4 answers the path of the offline database. The copy is a second database
        // holding the Munich region.
        File database = new File((String) call(4).get(0));
        Files.copy(database.toPath(), saved.toPath());

        // Operation 3 merges a database file in and answers the merged regions as JSON. The copy
        // adds its one region, for two regions in all.
        List<?> merged = call(3, saved.getAbsolutePath());
        List<?> mergedRegions = new Gson().fromJson((String) merged.get(0), List.class);
        assertEquals(1, mergedRegions.size());
        assertEquals(2, regions().size());
        assertEquals("OFFLINE_DATABASE_ERROR", call(3, "/no/such.db").get(0));

        // Operation 0 installs a database in place of the current one, leaving only the copy's
        // single region. A missing path is INVALID_ARGUMENT, with the path in the message.
        assertEquals(Arrays.asList((Object) null), call(0, saved.getAbsolutePath()));
        assertEquals(1, regions().size());
        List<?> missing = call(0, "/no/such.db");
        assertEquals(Arrays.asList("INVALID_ARGUMENT", "No offline tiles database at /no/such.db", null), missing);
        // Turning the database path into a directory makes the install fail with
        // OFFLINE_DATABASE_ERROR.
        assertTrue(database.delete() && database.mkdir());
        assertEquals("OFFLINE_DATABASE_ERROR", call(0, saved.getAbsolutePath()).get(0));
    }

    @Test
    public void cacheCallsAnswerNullOrDatabaseErrors() throws Exception {
        // Operation 15 takes a byte count that must be at least 0.
        List<?> refused = call(15, -1L);
        assertEquals(Arrays.asList("INVALID_ARGUMENT", "bytes must be >= 0 (got -1)", null), refused);
        assertEquals(Arrays.asList((Object) null), call(15, 1024L));
        assertEquals(Arrays.asList((Object) null), call(14));
        // Operation 2 sets request headers, which land in HttpClientFactory.defaults.
        assertEquals(Arrays.asList((Object) null), call(2, Map.of("Authorization", "Bearer t")));
        assertEquals(Map.of("Authorization", "Bearer t"), HttpClientFactory.defaults.headers);

        download(1L, area(48.1, 11.5, 48.2, 11.6, 10, 11), "Munich");
        finishDownloads();
        // After operation 16, no regions are listed.
        assertEquals(Arrays.asList((Object) null), call(16));
        assertTrue(regions().isEmpty());

        // Once the database file holds plain text, operation 14 fails with OFFLINE_DATABASE_ERROR,
        // while operations 8 and 1 still answer null.
        Files.write(new File((String) call(4).get(0)).toPath(), "not a database".getBytes());
        assertEquals("OFFLINE_DATABASE_ERROR", call(14).get(0));
        assertNull(call(8, 8L, 4L).get(0));
        assertNull(call(1, true).get(0));
        // After operation 1 with true, the connectivity receiver reports not connected.
        assertEquals(Boolean.FALSE, org.maplibre.android.net.ConnectivityReceiver.instance(context).connected);
        // Operation 8 refuses 0 as its first argument.
        assertEquals("INVALID_ARGUMENT", call(8, 0L, null).get(0));
    }
}
