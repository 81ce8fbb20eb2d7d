/*
 * Runs when given a region callback: it marks every download in the registry's active map as
 * cancelled, empties the map, then asks the offline manager for the handler's context to reset its
 * database, reporting through an adapter around the callback.
 */
package unnamed;

import kotlin.Unit;

/** Resets the offline database; running downloads end (kind 1, the one the offline API makes). */
public final class OfflineHandlerTask implements ResultConsumer {
    public final int kind;
    public final MapLibreOfflineHandler handler;

    public OfflineHandlerTask(int kind, MapLibreOfflineHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object argument) {
        OfflineCallbackAdapter adapter = new OfflineCallbackAdapter((RegionCallback) argument);
        // Flags are set before the map is cleared, since after clearing these downloads can no
        // longer be reached through the registry.
        for (Object download : RegionRegistry.activeDownloads.values()) {
            ((ActiveDownload) download).cancelled.set(true);
        }
        RegionRegistry.activeDownloads.clear();
        RegionRegistry.manager(handler.context).resetDatabase(adapter);
        return Unit.INSTANCE;
    }
}
