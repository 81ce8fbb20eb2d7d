/*
 * Checks the location layer under Robolectric: whether fused location is found, how StateHolder
 * passes live updates and the last known fix to a callback, and how a request spec is turned into
 * a Play services LocationRequest. Before each test, setUp grants both location permissions and
 * enables location and the GPS provider on the shadow LocationManager. Every location delivered to
 * the callback is appended to received. Tests idle the main looper after each engine call or
 * simulated fix, so posted work runs before they read that list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.location.LocationRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.maplibregl.GmsLocationSupport;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationEngineTest {
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test and
     * its indexes count deliveries within that test only.
     */
    private final List<Location> received = new ArrayList<>();
    private final LocationUpdateCallback callback = new LocationUpdateCallback() {
        @Override
        public void onSuccess(LocationList result) {
            received.add(result.getLocation());
        }

        @Override
        public void onFailure(Exception exception) {
            // Any failure delivered to the callback becomes an AssertionError, so an unexpected
            // error fails the test instead of going unseen.
            throw new AssertionError(exception);
        }
    };
    private LocationManager manager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the fine and coarse permissions are granted, and location plus the GPS provider are
        // enabled, so the engine's requests run against an available provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Builds a GPS-provider fix with a given position and time; each test gives later fixes a
     * larger time.
     */
    private static Location fix(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        return location;
    }

    @Test
    public void fusedLocationIsAvailable() {
        GmsLocationSupport support = new GmsLocationSupport();
        // With the Play services location classes on the test classpath, fused location is
        // reported available and the fallback flag stays false.
        assertTrue(support.isFusedLocationAvailable());
        assertFalse(support.fallbackUsed);
    }

    /** Loads GmsLocationSupport where the Play services location classes are missing. */
    @Test
    public void missingPlayServicesLocationFallsBack() throws Exception {
        ClassLoader parent = getClass().getClassLoader();
        // This loader refuses every class in the Play services location package and defines
        // GmsLocationSupport itself from the parent's class bytes. As a result, that class's
        // references resolve through this loader and run into the refusal.
        ClassLoader withoutGms = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith("com.google.android.gms.location.")) {
                    throw new ClassNotFoundException(name);
                }
                // All other classes go to the parent, so framework and test types stay shared with
                // the rest of the test.
                if (!name.equals(GmsLocationSupport.class.getName())) {
                    return super.loadClass(name, resolve);
                }
                // Taking the loading lock and checking findLoadedClass makes a repeat request
                // return the class already defined, since defining the same name twice in one
                // loader throws LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                        byte[] bytes = in.readAllBytes();
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        // Reflection is needed here because the class from withoutGms is a different type from the
        // test's own GmsLocationSupport, so a cast would throw ClassCastException.
        Class<?> type = withoutGms.loadClass(GmsLocationSupport.class.getName());
        Object support = type.getConstructor().newInstance();
        assertFalse((Boolean) type.getMethod("isFusedLocationAvailable").invoke(support));
        assertTrue(type.getField("fallbackUsed").getBoolean(support));
    }

    @Test
    public void updatesReachTheCallbackUntilRemoved() {
        StateHolder engine = new StateHolder((Context) RuntimeEnvironment.getApplication());
        LocationRequestBuilder builder = new LocationRequestBuilder(1000L);
        builder.priority = 0;
        Object listener = engine.createListener(callback);
        engine.requestLocationUpdates(new LocationRequestSpec(builder), listener, Looper.getMainLooper());
        // Idling runs the registration work posted to the main looper before any fix is simulated.
        shadowOf(Looper.getMainLooper()).idle();

        // The simulated fix reaches the callback only after the looper is idled again; one
        // delivery with latitude 48.1 is expected.
        shadowOf(manager).simulateLocation(fix(48.1, 11.5, 1000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(48.1, received.get(0).getLatitude(), 0);

        // After removal, a second fix at time 3000 is simulated and idled, but the count stays at
        // one.
        engine.removeLocationUpdates(listener);
        shadowOf(manager).simulateLocation(fix(48.2, 11.6, 3000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }

    @Test
    public void lastLocationReachesTheCallback() {
        StateHolder engine = new StateHolder((Context) RuntimeEnvironment.getApplication());
        // With no last known location set, the callback still gets onSuccess, carrying a null
        // location.
        engine.getLastLocation(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertNull(received.get(0));

        // Once a last known fix exists, the second call adds it at index 1 with latitude 52.5.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.5, 13.4, 5000L));
        engine.getLastLocation(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(52.5, received.get(1).getLatitude(), 0);
    }

    @Test
    public void requestRules() {
        LocationRequestBuilder builder = new LocationRequestBuilder(1000L);
        // The minimum update interval of 2000 is larger than the 1000 interval, and the converted
        // request reports 1000. With priority left at its default, the converted priority is 100.
        builder.minUpdateIntervalMillis = 2000L;
        LocationRequest request = StateHolder.toLocationRequest(new LocationRequestSpec(builder));
        assertEquals(100, request.getPriority());
        // The fastest interval is capped at the interval.
        assertEquals(1000L, request.getMinUpdateIntervalMillis());

        // The builder's priority value is mapped, not copied: 3 becomes 105 and 7 becomes 102.
        builder.priority = 3;
        assertEquals(105, StateHolder.toLocationRequest(new LocationRequestSpec(builder)).getPriority());
        builder.priority = 7;
        assertEquals(102, StateHolder.toLocationRequest(new LocationRequestSpec(builder)).getPriority());

        // A negative interval is refused while building the request, with an
        // IllegalArgumentException carrying this exact message.
        LocationRequestBuilder negative = new LocationRequestBuilder(-1L);
        try {
            StateHolder.toLocationRequest(new LocationRequestSpec(negative));
            throw new AssertionError("a negative interval is refused");
        } catch (IllegalArgumentException expected) {
            assertEquals("intervalMillis must be greater than or equal to 0", expected.getMessage());
        }
    }
}
