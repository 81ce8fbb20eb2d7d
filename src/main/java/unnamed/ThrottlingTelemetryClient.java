package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client for the throttling telemetry service in Google Play services.
 */
public final class ThrottlingTelemetryClient extends com.google.android.gms.common.internal.a {
    @Override
    public final int g() {
        return 253600000;
    }

    // action that starts the remote service
    @Override
    public final String k() {
        return "com.google.android.gms.common.telemetry.throttling.service.START";
    }

    // descriptor of the remote service interface
    @Override
    public final String j() {
        return "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService";
    }

    @Override
    public final IInterface a(IBinder iBinder) {
        // A null binder gives a null interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService");
        // A same-process implementation is returned as is; otherwise calls go through a proxy over
        // the binder.
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        // The descriptor must match the one returned by j().
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService", 0);
    }

    @Override
    public final ApiFeature[] d() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    public final boolean l() {
        return true;
    }

    public ThrottlingTelemetryClient(Context context, Looper looper, int id, DataSource dataSource, ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
        super(context, looper, id, dataSource, connectedListener, failedListener);
    }
}
