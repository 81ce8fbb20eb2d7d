/*
 * Mode decides how the untyped fields are read. Modes 0 and 1 take an OfflineRegion array and a
 * RegionCallback, find the region whose id matches, and request its status or delete it; when none
 * matches, the callback is unregistered for that id. Any other mode takes a PlayerHolder and an
 * output object, dispatches an event 26 task on the core's looper, and notifies listeners when
 * that object is the current output.
 */
package unnamed;

import org.maplibre.android.offline.OfflineRegion;

/**
 * Runs an action on the offline region with the given id, or forwards an output event
 * to the player, depending on the mode.
 */
public final class RegionTask implements Runnable {

  public final Object regions;
  public final long regionId;
  public final Object callback;
  public final int mode;

  /**
   * This constructor always builds a delete task (mode 1).
   */
  public RegionTask(OfflineRegion[] regions, long regionId, RegionCallback callback) {

    super();
    this.mode = 1;
    this.regions = regions;
    this.regionId = regionId;
    this.callback = callback;
  }

  /**
   * Any mode other than 0 or 1 expects callback to be a PlayerHolder.
   */
  public RegionTask(Object callback, Object regions, long regionId, int mode) {

    super();
    this.mode = mode;
    this.callback = callback;
    this.regions = regions;
    this.regionId = regionId;
  }

  @Override
  public void run() {

    switch (mode) {
      case (0): {
        RegionCallback statusCallback = (RegionCallback) callback;
        OfflineRegion[] regionArray = (OfflineRegion[]) regions;

        for (OfflineRegion region : regionArray) {
          if (region.id == regionId) {
            region.getStatus(new RegionStatusListener(statusCallback));
            // Stops at the first region with a matching id.
            return;
          }
        }
        if (statusCallback != null) {
          // No region had the id, so the callback is unregistered for it.
          RegionRegistry.unregister(statusCallback, regionId);
        }
        break;
      }
      case (1): {
        OfflineRegion[] regionArray = (OfflineRegion[]) regions;
        RegionCallback deleteCallback = (RegionCallback) callback;
        for (OfflineRegion region : regionArray) {
          if (region.id == regionId) {
            region.delete(new RegionDeleteCallback(deleteCallback));
            return;
          }
        }
        RegionRegistry.unregister(deleteCallback, regionId);
        break;
      }
      default: {
        PlayerHolder holder = (PlayerHolder) callback;
        PlayerHandle handle = holder.handle;

        PlayerCore core = handle.core;
        EventLooper mainHandler = core.looper;

        // The token is obtained first and passed with event 26 to the dispatch.
        long token = mainHandler.obtain();
        EventTask task =
                new EventTask(token, regions, regionId);
        mainHandler.dispatch(token, 26, task);

        // Reference comparison: listeners hear event 26 only when this exact object is the core's
        // current output.
        if (core.currentOutput == regions) {
          core.listeners.sendEvent(26, new EventType(8));
        }
        break;
      }
    }
  }
}
