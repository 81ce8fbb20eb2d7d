/*
 * Base for a media source made of child sources keyed by an id. Each child is prepared with its
 * own caller, and enable, disable, error checks and release are passed to every child together
 * with the caller it was prepared with. Subclasses receive child timeline updates and map period
 * ids, times and window indices.
 */
package unnamed;

import android.os.Handler;
import java.util.HashMap;

/** A source made of child sources, each prepared with its own caller. */
public abstract class ChildSourceBase extends MediaSourceBase {
  public final HashMap<Object, SourceCaller> childCallers = new HashMap<>();
  public final HashMap<Object, MediaSourceBase> children = new HashMap<>();
  public TransferSource transferSource;
  public Handler childData;

  /** Prepares a child; its timeline changes go to onChildSourceInfoChanged with the id. */
  public final void prepareChildSource(Object id, MediaSourceBase childSource) {
    // The caller captures id so that onChildSourceInfoChanged can tell which child reported; it is
    // stored so that enable, disable and release pass the same object.
    SourceCaller caller = (source, timeline) -> onChildSourceInfoChanged(id, source, timeline);
    childCallers.put(id, caller);
    children.put(id, childSource);
    childSource.prepareSource(caller, transferSource, playerId);
    // With no enabled listeners the composite counts as disabled, so the new child is disabled to
    // match.
    if (enabledListeners.isEmpty()) childSource.disable(caller);
  }

  @Override
  public void onEnabled() {
    for (Object id : children.keySet()) children.get(id).enable(childCallers.get(id));
  }

  @Override
  public void onDisabled() {
    for (Object id : children.keySet()) children.get(id).disable(childCallers.get(id));
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() {
    for (MediaSourceBase child : children.values()) child.maybeThrowSourceInfoRefreshError();
  }

  @Override
  public void releaseSourceInternal() {
    // Both maps are cleared after release, so a later prepareChildSource starts with no children.
    for (Object id : children.keySet()) children.get(id).releaseSource(childCallers.get(id));
    children.clear();
    childCallers.clear();
  }

  public abstract void onChildSourceInfoChanged(Object id, MediaSourceBase childSource, Timeline newTimeline);

  public abstract MediaPeriodKey adjustPeriodId(Object id, MediaPeriodKey mediaPeriodId);

  public abstract long adjustTimeUs(long timeUs, Object id);

  public abstract int adjustWindowIndex(int windowIndex, Object id);
}
