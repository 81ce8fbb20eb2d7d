package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * Forwards system change callbacks to the owner, chosen by kind, and only while the owner is
 * ready.
 */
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
        final ChildManager pacemaker8 = this.owner;
        if (pacemaker8.isReady()) {
          pacemaker8.onConfigChanged(config, false);
        }
        break;
      case 1:
        final Integer level = (Integer) obj;
        final ChildManager pacemaker7 = this.owner;
        // Only memory level 80 triggers the low-memory handler; other levels are ignored.
        if (pacemaker7.isReady() && (level.intValue() == ComponentCallbacks2.TRIM_MEMORY_COMPLETE)) {
          this.owner.onLowMemory(false);
        }
        break;
      case 2:
        final MultiModeInfo state = (MultiModeInfo) obj;
        final ChildManager pacemaker9 = this.owner;
        if (pacemaker9.isReady()) {
          boolean flag = state.enabled;
          pacemaker9.onMultiModeChanged(flag, false);
        }
        break;
      default:
        final OverlayModeInfo change = (OverlayModeInfo) obj;
        final ChildManager pacemaker6 = this.owner;
        if (pacemaker6.isReady()) {
          boolean flag2 = change.enabled;
          pacemaker6.onOverlayModeChanged(flag2, false);
        }
    }
  }
}
