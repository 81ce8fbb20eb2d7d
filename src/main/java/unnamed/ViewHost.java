package unnamed;

import com.google.android.gms.location.LocationRequest;

/** The registration side of a location listener: registers it with the request on the client. */
public final class ViewHost {
    public final Handle handle;
    public final LocationRequest request;

    public ViewHost(Handle handle, LocationRequest request) {
        this.handle = handle;
        this.request = request;
    }

    public void accept(LocationClient client, TaskSource source) {
        client.register(handle.listenerHandle, request);
        source.setResult(null);
    }

    /** The last refresh and flags asked of this host. */
    public boolean forceRedraw;
    public boolean immediate;
    public boolean flagsEnabled;
    public boolean flagsForced;

    public static void refresh(ViewHost host, boolean forceRedraw, boolean immediate) {
        host.forceRedraw = forceRedraw;
        host.immediate = immediate;
    }

    public static void applyFlags(ViewHost host, boolean enabled, boolean force) {
        host.flagsEnabled = enabled;
        host.flagsForced = force;
    }
}
