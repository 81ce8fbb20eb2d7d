package unnamed;

import com.google.android.gms.common.Feature;

/** The Play services features that the telemetry client needs. */
public final class TelemetryFeatures {
    public static final Feature[] FEATURES = {new Feature("client_telemetry", 1L)};
}
