/*
 * Client for the Google Play services client-throttling telemetry service, built on GmsClient,
 * which uses these overrides to bind. The start action and descriptor identify the remote service.
 * createServiceInterface turns the bound binder into a TelemetryServiceProxy, or reuses an
 * existing local one. getMinApkVersion reports the minimum Play services version, getApiFeatures
 * lists the features from TelemetryFeatures, and getUseDynamicLookup turns dynamic lookup on.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class ThrottlingTelemetryClient extends com.google.android.gms.common.internal.GmsClient {
    @Override
    public final int getMinApkVersion() {
        return 253600000;
    }

    // action that starts the remote service
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.throttling.service.START";
    }

    // descriptor of the remote service interface
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService");
        // When the binder belongs to the same process and already implements the interface as a
        // TelemetryServiceProxy, it is returned directly with no new wrapper.
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return queryLocalInterface;
        }
        // The descriptor must match the one returned by getServiceDescriptor().
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService", 0);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    public ThrottlingTelemetryClient(Context context, Looper looper, int id, ClientSettings clientSettings, ConnectionCallbacks connectedListener, OnConnectionFailedListener failedListener) {
        // Passes every argument unchanged to GmsClient, which handles the connection and delivers
        // results to the two listeners.
        super(context, looper, id, clientSettings, connectedListener, failedListener);
    }
}
