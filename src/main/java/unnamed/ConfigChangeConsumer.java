/*
 * Forwards a system change notification to the owning child manager. The kind set at construction
 * decides how the incoming object is cast and which owner callback receives it. No branch does
 * anything unless the owner reports ready, and each passes false as the second argument.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class ConfigChangeConsumer implements ValueConsumer {
  public final int kind;
  public final ChildManager owner;
  public ConfigChangeConsumer(ChildManager owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void accept(final Object obj) {
    switch (this.kind) {
      case 0:
      	final Configuration config = (Configuration) obj;
        if (this.owner.isReady()) {
          this.owner.onConfigChanged(config, false);
        }
        break;
      case 1:
        final Integer level = (Integer) obj;
        // Only the complete trim level triggers the low-memory callback, and lesser trim levels
        // are ignored.
        if (this.owner.isReady() && (level.intValue() == ComponentCallbacks2.TRIM_MEMORY_COMPLETE)) {
          this.owner.onLowMemory(false);
        }
        break;
      case 2:
        final MultiModeInfo state = (MultiModeInfo) obj;
        if (this.owner.isReady()) {
          this.owner.onMultiModeChanged(state.enabled, false);
        }
        break;
      // Any kind other than 0, 1 or 2 expects an overlay mode object, and any other type throws
      // ClassCastException.
      default:
        final OverlayModeInfo change = (OverlayModeInfo) obj;
        if (this.owner.isReady()) {
          this.owner.onOverlayModeChanged(change.enabled, false);
        }
    }
  }
}
