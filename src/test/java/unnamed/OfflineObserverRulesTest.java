/*
 * Feeds an OfflineDownloadObserver a series of region statuses under a controlled clock and checks
 * which DownloadEvents reach its listener. The region is registered in
 * RegionRegistry.activeDownloads with the same cancelled flag that the observer holds, so the test
 * can see both change once the download completes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** OfflineDownloadObserver's rules: progress at most every 100 ms and never backwards, SUCCESS once. */
@RunWith(RobolectricTestRunner.class)
public class OfflineObserverRulesTest {

    @Test
    public void progressIsThrottledAndSuccessSentOnce() {
        // Region id 7 matches the registry key used below.
        OfflineRegion region = new OfflineRegion(new OfflineManager(RuntimeEnvironment.getApplication()), 7,
                new OfflineTilePyramidRegionDefinition("style", LatLngBounds.from(1, 1, 0, 0), 0, 1, 1, false), new byte[0]);
        List<DownloadEvent> events = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onEvent(DownloadEvent event) {
                events.add(event);
            }

            @Override
            public void onError(String code, String message) {
                // Any error callback fails the test.
                throw new AssertionError(code);
            }
        };
        AtomicBoolean cancelled = new AtomicBoolean();
        RegionRegistry.activeDownloads.put(7L, new ActiveDownload(region, listener, cancelled));
        OfflineDownloadObserver observer = new OfflineDownloadObserver(cancelled, region, listener, RuntimeEnvironment.getApplication());

        // The clock moves 500 ms before the first status, then 50 ms, then 100 ms, so only the
        // second status falls inside a 100 ms window.
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500));
        // With 2 completed of 10 required, progress is 20.0, and 20 is the completed size.
        observer.onStatusChanged(new OfflineRegionStatus(1, 2, 20, 10));
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50));
        observer.onStatusChanged(new OfflineRegionStatus(1, 4, 40, 10)); // within 100 ms: dropped
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
        observer.onStatusChanged(new OfflineRegionStatus(1, 1, 10, 10)); // backwards: dropped
        // With 10 of 10 complete, the download finishes and SUCCESS is sent.
        observer.onStatusChanged(new OfflineRegionStatus(1, 10, 100, 10));
        observer.onStatusChanged(new OfflineRegionStatus(1, 10, 100, 10)); // reported again: no second SUCCESS

        // Of the five statuses, only the first PROGRESS and a single SUCCESS reach the listener.
        assertEquals(2, events.size());
        assertEquals(DownloadEventType.PROGRESS, events.get(0).kind);
        assertEquals(20.0, events.get(0).progress, 1e-9);
        assertEquals(Long.valueOf(20), events.get(0).completedResourceSize);
        assertEquals(DownloadEventType.SUCCESS, events.get(1).kind);
        // Completion sets the shared cancelled flag and removes id 7 from the registry.
        assertTrue(cancelled.get());
        assertFalse(RegionRegistry.activeDownloads.containsKey(7L));
    }
}
