/*
 * Runs one of eleven map-plugin operations chosen by kind. Each uses the target and payload
 * captured at construction plus the argument given to invoke, which for most kinds is the callback
 * receiving the result. The operations cover offline region merging, HTTP dispatcher limits,
 * cancelling a scheduled task and resuming a coroutine once. The rest are map view actions on
 * TrackingMapView state: manual location, light, camera, tracking mode and coordinate projection.
 * Cases with a callback report success or a coded error through it, and every case returns Unit.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.os.Build;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.style.light.Light;
import org.maplibre.android.style.light.Position;

public final class MapCallbackRunner implements ResultConsumer {
   // Selects which map operation this callback runs.
   public final int kind;
   /**
    * Its type depends on kind: the offline handler, a Long request limit, a scheduler, a resumer,
    * or a ResultBridge for the map view cases. The payload varies the same way.
    */
   public final Object target;
   public final Object payload;

   public MapCallbackRunner(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object argument) {
      // Stays null unless case 7 finds a ready map, so that camera reply can be built from null.
      CameraPosition position = null;
      Object payload = this.payload;
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            MapLibreOfflineHandler handler = (MapLibreOfflineHandler)target;
            String path = (String)payload;
            RegionCallback callback = (RegionCallback)argument;
            Context context = handler.context;
            HashMap regions = RegionRegistry.regions;
            OfflineManager manager = OfflineManager.Companion.getInstance(context);
            MergeCallback mergeCallback = new MergeCallback(callback);
            File file = new File(path);
            // The merge runs on a new thread, so invoke returns before it finishes. The callback
            // is handed over wrapped in MergeCallback.
            new Thread(new MergeTask(file, manager, mergeCallback)).start();
            return Unit.INSTANCE;
         }
         case 1: {
            Long maxRequests = (Long)target;
            Long maxRequestsPerHost = (Long)payload;
            RegionCallback callback = (RegionCallback)argument;
            // A null limit skips its check and is passed on as null. A present value must lie in 1
            // to Integer.MAX_VALUE, so 0 or 2147483648 is rejected with INVALID_ARGUMENT before
            // any setting changes. If both limits are bad, only maxRequests is reported.
            if (maxRequests != null && (maxRequests < 1L || maxRequests > Integer.MAX_VALUE)) {
               callback.error("INVALID_ARGUMENT", HttpSettings.rangeError("maxRequests", maxRequests), null);
            } else if (maxRequestsPerHost != null && (maxRequestsPerHost < 1L || maxRequestsPerHost > Integer.MAX_VALUE)) {
               callback.error("INVALID_ARGUMENT", HttpSettings.rangeError("maxRequestsPerHost", maxRequestsPerHost), null);
            } else {
               HttpSettings.apply(new DispatcherLimits(1, maxRequests, maxRequestsPerHost), callback);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            DelayedScheduler scheduler = (DelayedScheduler)target;
            ScheduledTask task = (ScheduledTask)payload;
            // Removes pending posts of this task from the scheduler's handler. A task that already
            // ran or was never posted is unaffected.
            scheduler.handler.removeCallbacks(task);
            return Unit.INSTANCE;
         }
         case 3: {
            OneShotResumer resumer = (OneShotResumer)target;
            Continuation continuation = (Continuation)payload;
            CodedPair result = (CodedPair)argument;
            // compareAndSet lets only the first call that finds pending true resume the
            // continuation. Later calls see false and do nothing, since a continuation may be
            // resumed only once.
            if (resumer.pending.compareAndSet(true, false)) {
               continuation.resumeWith(Result.constructor_impl(result));
            }

            return Unit.INSTANCE;
         }
         case 4: {
            ResultBridge bridge = (ResultBridge)target;
            MetricRecord record = (MetricRecord)payload;
            PgLatLng latLng = record.position;
            RegionCallback callback = (RegionCallback)argument;
            TrackingMapView mapView = bridge.mapView;
            // Without manual location support in the view, no Location is built and only the error
            // is sent.
            if (!mapView.manualLocationEnabled) {
               callback.error("MANUAL_LOCATION_SOURCE_DISABLED", "Manual locations require locationSource: ManualLocationSource().", null);
               return Unit.INSTANCE;
            }

            // Optional fields are copied only when present, leaving the Location defaults
            // otherwise. Vertical accuracy also needs Android O, where its setter first exists.
            Location location = new Location("ManualLocationSource");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            Double altitude = record.altitude;
            if (altitude != null) {
               location.setAltitude(altitude);
            }

            Double bearing = record.bearing;
            if (bearing != null) {
               location.setBearing(bearing.floatValue());
            }

            Double speed = record.speed;
            if (speed != null) {
               location.setSpeed(speed.floatValue());
            }

            Double accuracy = record.accuracy;
            if (accuracy != null) {
               location.setAccuracy(accuracy.floatValue());
            }

            Double verticalAccuracy = record.verticalAccuracy;
            if (verticalAccuracy != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               location.setVerticalAccuracyMeters(verticalAccuracy.floatValue());
            }

            location.setTime(record.time);
            ManualLocationProvider locationSource = mapView.locationSource;
            boolean useComponent;
            // The location goes straight to the component only when the view has the component
            // enabled and it exists, is activated and reports enabled. checkActivated runs before
            // enabled is read.
            if (mapView.locationComponentEnabled) {
               LocationComponentState component = mapView.locationComponent;
               if (component != null && component.activated) {
                  component.checkActivated();
                  useComponent = component.enabled;
               } else {
                  useComponent = false;
               }
            } else {
               useComponent = false;
            }

            // On the direct path pendingLocation is cleared. Otherwise the location is stored
            // there, replacing any earlier one.
            if (useComponent) {
               locationSource.pendingLocation = null;
               LocationComponentState component = mapView.locationComponent;
               component.checkActivated();
               component.forceLocationUpdate(location, false);
               mapView.onManualLocationUpdate(location);
            } else {
               locationSource.pendingLocation = location;
            }

            callback.success(null);
            return Unit.INSTANCE;
         }
         case 5: {
            ResultBridge bridge = (ResultBridge)target;
            ResultConsumer action = (ResultConsumer)payload;
            RegionCallback callback = (RegionCallback)argument;
            // Guards an arbitrary map action: it runs with the callback only when the map exists,
            // otherwise MAP_NOT_READY is sent.
            if (bridge.mapView.map != null) {
               action.invoke(callback);
            } else {
               callback.error("MAP_NOT_READY", "Map is not ready (activity may have been recreated)", null);
            }

            return Unit.INSTANCE;
         }
         case 6: {
            ResultBridge bridge = (ResultBridge)target;
            Map lightProperties = (Map)payload;
            RegionCallback callback = (RegionCallback)argument;
            TrackingMapView mapView = bridge.mapView;
            org.maplibre.android.maps.Style style = mapView.style;
            // All four light properties are validated before any is applied, so one invalid value
            // leaves the light untouched. Absent keys are skipped. Example: position [1.5, 90, 80]
            // passes, while [1.5, 90] or a list holding a string fails.
            if (style != null && style.fullyLoaded) {
               Object anchor = lightProperties.get("anchor");
               if (anchor != null && !(anchor instanceof String)) {
                  callback.error("INVALID_ARGUMENT", "Invalid 'anchor' in 'light'. MapLibre Native takes constant light values only, not expressions.", null);
                  return Unit.INSTANCE;
               }

               Object positionValue = lightProperties.get("position");
               List positionList;
               // A non-list position leaves positionList null, which the check below treats as
               // invalid whenever the key is present.
               if (positionValue instanceof List) {
                  positionList = (List)positionValue;
               } else {
                  positionList = null;
               }

               if (positionValue != null && (positionList == null || positionList.size() != 3
                     || !(positionList.get(0) instanceof Number)
                     || !(positionList.get(1) instanceof Number)
                     || !(positionList.get(2) instanceof Number))) {
                  callback.error("INVALID_ARGUMENT", "Invalid 'position' in 'light'. Expected three numbers, [radial, azimuthal, polar]. MapLibre Native takes constant light values only, not expressions.", null);
                  return Unit.INSTANCE;
               }

               Object color = lightProperties.get("color");
               if (color != null && !(color instanceof String)) {
                  callback.error("INVALID_ARGUMENT", "Invalid 'color' in 'light'. MapLibre Native takes constant light values only, not expressions.", null);
                  return Unit.INSTANCE;
               }

               Object intensity = lightProperties.get("intensity");
               if (intensity != null && !(intensity instanceof Number)) {
                  callback.error("INVALID_ARGUMENT", "Invalid 'intensity' in 'light'. MapLibre Native takes constant light values only, not expressions.", null);
                  return Unit.INSTANCE;
               }

               Light light = mapView.style.getLight();
               if (anchor != null) {
                  light.setAnchor((String)anchor);
               }

               if (positionList != null) {
                  // Any boxed Number type is accepted and narrowed to float for the three Position
                  // components.
                  light.setPosition(new Position(((Number)positionList.get(0)).floatValue(), ((Number)positionList.get(1)).floatValue(), ((Number)positionList.get(2)).floatValue()));
               }

               if (color != null) {
                  light.setColor((String)color);
               }

               if (intensity != null) {
                  light.setIntensity(((Number)intensity).floatValue());
               }

               callback.success(null);
            } else {
               callback.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
            }

            return Unit.INSTANCE;
         }
         case 7: {
            ResultBridge bridge = (ResultBridge)target;
            DetailedRecord options = (DetailedRecord)payload;
            RegionCallback callback = (RegionCallback)argument;
            TrackingMapView mapView = bridge.mapView;
            // Camera options are applied even when the map is not ready. The reply then passes a
            // null position to ResultBase.toMap.
            CameraOptions.apply(options, mapView, mapView.density);
            if (mapView.mapReady) {
               org.maplibre.android.maps.MapLibreMap map = mapView.map;
               if (map != null) {
                  position = map.transform.getCameraPosition();
               }
            }

            callback.success(ResultBase.toMap(position));
            return Unit.INSTANCE;
         }
         case 8: {
            ResultBridge bridge = (ResultBridge)target;
            CameraUpdate request = (CameraUpdate)payload;
            RegionCallback callback = (RegionCallback)argument;
            TrackingMapView mapView = bridge.mapView;
            // When toCameraUpdate returns null, no animation starts and this case sends no reply
            // itself, since the callback was already passed to that method.
            CameraMove move = mapView.toCameraUpdate(request, callback);
            if (move != null) {
               mapView.map.animateCamera(move, new CameraCallback(callback, 0));
            }

            return Unit.INSTANCE;
         }
         case 9: {
            ResultBridge bridge = (ResultBridge)target;
            TrackingMode trackingMode = (TrackingMode)payload;
            RegionCallback callback = (RegionCallback)argument;
            // Only the mode's integer value reaches the view. Success is sent right away, without
            // waiting for the mode to take effect.
            bridge.mapView.setTrackingMode(trackingMode.value);
            callback.success(null);
            return Unit.INSTANCE;
         }
         default: {
            ResultBridge bridge = (ResultBridge)target;
            double[] coordinates = (double[])payload;
            RegionCallback callback = (RegionCallback)argument;
            TrackingMapView mapView = bridge.mapView;
            // Coordinates come as latitude/longitude pairs; stop at the first invalid pair.
            int index = 0;
            // Any odd trailing element is ignored by this check and by the conversion below.
            while (index + 1 < coordinates.length) {
               // An invalid pair returns without a success reply, and isInvalidLatLng receives the
               // callback.
               if (TrackingMapView.isInvalidLatLng(Coordinates.of(coordinates[index], coordinates[index + 1]), callback)) {
                  return Unit.INSTANCE;
               }

               index += 2;
            }

            // index now counts the validated values and is always even, so the output holds one
            // x,y pair per checked pair. Example: [10, 20, 30, 40, 50] checks two pairs and
            // returns four values.
            double[] screenPoints = new double[index];
            for (int i = 0; i < index; i += 2) {
               org.maplibre.android.maps.Projection projection = mapView.map.projection;
               int next = i + 1;
               PointF point = projection.toScreenLocation(new LatLng(coordinates[i], coordinates[next]));
               double density = mapView.density;
               // Screen pixels are divided by the view density: x 300 at density 2.0 becomes 150.
               screenPoints[i] = point.x / density;
               screenPoints[next] = point.y / density;
            }

            callback.success(screenPoints);
            return Unit.INSTANCE;
         }
      }
   }
}
