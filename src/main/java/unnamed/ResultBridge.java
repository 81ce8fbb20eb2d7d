package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.snapshotter.MapSnapshotter;
import org.maplibre.maplibregl.GmsLocationSupport;

/**
 * The map controller that the map's pigeon messages run on (ChannelHost): made when Dart creates a
 * map view, it owns the map and runs each message's task with a Call that answers the message.
 * controller and mapView are this same object under the names its tasks use.
 */
public final class ResultBridge extends MapLibreMapController implements ChannelHost {
    public final MapLibreMapController controller = this;
    public final TrackingMapView mapView = this;
    public final Context context;
    public final MapOptionsBuilder options;
    public StateHolder locationEngine;

    public ResultBridge(Context context, MapOptionsBuilder options, int width, int height, CameraPosition camera) {
        this.context = context;
        this.options = options;
        this.density = context.getResources().getDisplayMetrics().density;
        MapLibreMap map = new MapLibreMap(width, height);
        if (camera != null) map.transform.position = camera;
        this.map = map;
        this.mapLibreMap = map;
        this.mapReady = true;
        map.setStyle(options.mapStyleUrl, loaded -> style = loaded);
    }

    /** A tracking camera needs the location component: it is turned on first. */
    @Override
    public void setTrackingMode(int mode) {
        if (mode != 0 && locationComponent == null) startLocationComponent();
        super.setTrackingMode(mode);
    }

    /**
     * Turns the location component on. Without a manual source its fixes come from the fused
     * location engine (its last known fix first), when play-services-location links; else the map
     * shows no device location.
     */
    void startLocationComponent() {
        LocationComponentState component = new LocationComponentState();
        component.activated = true;
        component.enabled = true;
        locationComponent = component;
        locationComponentEnabled = true;
        if (manualLocationEnabled) return;
        if (!new GmsLocationSupport().isFusedLocationAvailable()) {
            Log.w("MapLibreMapController", "no fused location engine: the device location is not shown");
            return;
        }
        StateHolder engine = new StateHolder(context);
        LocationRequestBuilder request = new LocationRequestBuilder(1000L);
        request.priority = 0;
        LocationUpdateCallback fixes = new LocationUpdateCallback() {
            @Override
            public void onSuccess(LocationList result) {
                Location location = result.getLocation();
                if (location == null) return;
                component.forceLocationUpdate(location, false);
                onManualLocationUpdate(location);
            }

            @Override
            public void onFailure(Exception exception) {
                Log.w("MapLibreMapController", "location update failed", exception);
            }
        };
        Object listener = engine.createListener(fixes);
        engine.requestLocationUpdates(new LocationRequestSpec(request), listener, Looper.getMainLooper());
        // The last known fix, if any, is shown at once, before the first update.
        engine.getLastLocation(fixes);
        locationEngine = engine;
    }

    /** Runs a task whose value goes to the reply as it is. */
    public void execute(ResultConsumer reply, ResultConsumer task) {
        executeWrapped(new MethodChannelResultWrapper(reply, new ResultFactory(0)), task);
    }

    /** Runs a task on one layer or source (key); a failure names it. */
    public void executeFor(String key, ResultConsumer reply, ResultConsumer task) {
        MethodChannelResultWrapper call = new MethodChannelResultWrapper(reply, new ResultFactory(0));
        try {
            new MapCallbackRunner(5, this, task).invoke(call);
        } catch (RuntimeException e) {
            call.error("error", "'" + key + "': " + e.getMessage(), null);
        }
    }

    /** Runs a task once the map is there (MAP_NOT_READY otherwise); a failure answers "error". */
    public void executeWrapped(MethodChannelResultWrapper call, ResultConsumer task) {
        try {
            new MapCallbackRunner(5, this, task).invoke(call);
        } catch (RuntimeException e) {
            call.error("error", e.getMessage(), null);
        }
    }

    /**
     * A snapshotter for the map's view; its request answers the call when the snapshot callbacks
     * run. A request still pending is replaced, and answered with SNAPSHOT_ERROR.
     */
    public MapSnapshotter newSnapshotter(int width, int height, Call call) {
        if (pendingRequest != null) {
            pendingRequest.call.error("SNAPSHOT_ERROR", "Replaced by a newer snapshot request", null);
        }
        String[] attributions = {"\u00a9 MapLibre", "\u00a9 OpenStreetMap contributors"};
        MapSnapshotter next = new MapSnapshotter(context, width, height, attributions);
        SnapshotRequest request = new SnapshotRequest(this, next, call);
        next.d = request;
        next.e = request;
        snapshotter = next;
        pendingRequest = request;
        return next;
    }

    /** The map point under a screen point in pixels (the inverse of the projection). */
    public LatLng fromScreenLocation(double x, double y) {
        return map.projection.fromScreenLocation(new android.graphics.PointF((float) x, (float) y));
    }
}
