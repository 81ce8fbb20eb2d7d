/*
 * Drives the map camera through MapTestSupport, which plays Dart by sending encoded messages on
 * the created view's channels and decoding the reply lists. Tests move the camera and read its
 * position back, check that an out-of-range target is refused, convert a screen point to a map
 * point, and switch on tracking so that device fixes from the shadow LocationManager move the
 * camera. A successful command answers a list holding one null, and a refusal puts its code string
 * first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The map camera and its tracking mode through the map messages. */
@RunWith(RobolectricTestRunner.class)
public class MapCameraTest {
    /**
     * Each test gets a fresh helper, which starts MainActivity and so a fresh set of registered
     * plug-ins and map views.
     */
    final MapTestSupport dart = new MapTestSupport();

    @Test
    public void cameraMovesAndItsPositionComesBack() {
        dart.create(true);
        // The view is created at zoom 10 on 48, 11; one zoom-in step and a bearing of 45 are
        // applied in order.
        assertEquals(Collections.singletonList(null), dart.send("moveCamera", new ZoomInCameraUpdate()));
        assertEquals(Collections.singletonList(null), dart.send("moveCamera", new CameraBearingUpdate(45.0)));
        // An updateOptions message with a null argument answers the camera as a map in the first
        // reply element.
        Map<?, ?> camera = (Map<?, ?>) dart.send("updateOptions", (Object) null).get(0);
        // Zoom 10 plus one zoom-in step gives 11. The target is unchanged and comes back as
        // latitude, then longitude.
        assertEquals(11.0, (Double) camera.get("zoom"), 1e-9);
        assertEquals(45.0, (Double) camera.get("bearing"), 1e-9);
        assertEquals(Arrays.asList(48.0, 11.0), camera.get("target"));
    }

    @Test
    public void cameraToAnInvalidPointAnswersInvalidArgument() {
        dart.create(true);
        // A latitude of 95 is outside the valid range, so the move is refused and the camera stays
        // at latitude 48.
        List<?> reply = dart.send("moveCamera", new LatLngCameraUpdate(new PgLatLng(95.0, 0.0)));
        assertEquals("INVALID_ARGUMENT", reply.get(0));
        assertEquals(48.0, dart.bridge().map.transform.getCameraPosition().target.latitude, 0);
    }

    @Test
    public void screenPointAndMapPointRoundTrip() {
        ResultBridge map = dart.create(true);
        // Dividing the pixel size by density and halving gives the view centre in
        // density-independent units. Message 4 turns it into a map point, which should equal the
        // camera target 48, 11.
        double x = map.map.width / map.density / 2;
        double y = map.map.height / map.density / 2;
        PgLatLng centre = (PgLatLng) dart.send(4, x, y).get(0);
        assertEquals(48.0, centre.latitude, 1e-6);
        assertEquals(11.0, centre.longitude, 1e-6);
    }

    @Test
    public void trackingCameraFollowsTheDeviceLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(50.1);
        last.setLongitude(8.7);
        last.setTime(500L);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
        ResultBridge map = dart.create(true);
        // Message 8 switches on tracking mode and answers the success reply; idling lets the last
        // known fix of 50.1, 8.7 be applied.
        assertEquals(Collections.singletonList(null), dart.send(8, TrackingMode.TRACKING));
        MapTestSupport.idle();
        // The last known fix moves the camera before any new fix arrives.
        assertEquals(50.1, map.map.transform.getCameraPosition().target.latitude, 1e-9);
        assertEquals(8.7, map.map.transform.getCameraPosition().target.longitude, 1e-9);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.4);
        fix.setTime(1000L);
        // A newer fix, at time 1000 after the last known one at 500, moves the camera target again
        // once the looper is idled.
        shadowOf(manager).simulateLocation(fix);
        MapTestSupport.idle();
        assertEquals(52.5, map.map.transform.getCameraPosition().target.latitude, 1e-9);
        assertEquals(13.4, map.map.transform.getCameraPosition().target.longitude, 1e-9);
    }
}
