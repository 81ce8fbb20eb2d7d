package unnamed;

import org.maplibre.android.offline.OfflineRegion;

/**
 * A message with one long value. From the map (with a bridge) its work is not known from the
 * files, so it answers notImplemented. From the offline API (with a handler) the value is a
 * region id: mode 0 invalidates the region, 1 resumes its download, 2 answers its status.
 */
public final class TimestampTask implements ResultConsumer {
    public final long value;
    public final ResultBridge bridge;
    public final MapLibreOfflineHandler handler;
    public final int mode;

    public TimestampTask(long value, ResultBridge bridge) {
        this.value = value;
        this.bridge = bridge;
        this.handler = null;
        this.mode = -1;
    }

    public TimestampTask(MapLibreOfflineHandler handler, long value, int mode) {
        this.value = value;
        this.bridge = null;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object call) {
        RegionCallback callback = (RegionCallback) call;
        if (handler == null) {
            callback.notImplemented();
            return null;
        }
        RegionRegistry.withRegions(handler.context, callback, regions -> {
            if (mode == 2) {
                new RegionTask(callback, regions, value, 0).run();
                return;
            }
            for (OfflineRegion region : regions) {
                if (region.id != value) continue;
                if (mode == 0) {
                    region.invalidate(new OfflineRegion.OfflineRegionInvalidateCallback() {
                        @Override
                        public void onInvalidate() {
                            callback.success(null);
                        }

                        @Override
                        public void onError(String error) {
                            callback.error("OFFLINE_DATABASE_ERROR", error, null);
                        }
                    });
                } else {
                    region.getStatus(new OfflineRegionStatusListener(callback, region, handler.context));
                }
                return;
            }
            RegionRegistry.unregister(callback, value);
        });
        return null;
    }
}
