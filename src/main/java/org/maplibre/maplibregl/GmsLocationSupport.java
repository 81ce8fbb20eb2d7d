package org.maplibre.maplibregl;

import android.util.Log;

import unnamed.StateHolder;
import unnamed.LocationRequestBuilder;
import unnamed.LocationSupport;
import unnamed.LocationRequestSpec;
import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * Checks that a compatible play-services-location is present by building a location request;
 * on a linkage error it records the fallback to the platform engine.
 */
public final class GmsLocationSupport implements LocationSupport {

  public volatile boolean fallbackUsed;

  @Override
  public final boolean isFusedLocationAvailable() {
    try {
      // Building a request here forces the client and request classes to link, so an incompatible
      // library fails now as a LinkageError, not later during use.
      if (!FusedLocationProviderClient.class.isInterface()) {
        throw new IncompatibleClassChangeError("FusedLocationProviderClient is not an interface");
      }
      LocationRequestBuilder builder = new LocationRequestBuilder(1000L);
      builder.priority = 0;
      builder.minUpdateIntervalMillis = 2000L;
      LocationRequestSpec request = new LocationRequestSpec(builder);
      StateHolder.toLocationRequest(request);
      return true;
    } catch (LinkageError e) {
      // Volatile, so other threads see the fallback at once; it is never reset to false.
      fallbackUsed = true;
      Log.w("MapLibreGmsLocation", "incompatible play-services-location version, the plugin needs 21.0.0 or later; using the platform engine", e);
      return false;
    }
  }
}
