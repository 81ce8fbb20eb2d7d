/*
 * Stores each received Zone as ZoneDefaults.current, using ZoneDefaults.createDefault() when it is
 * null.
 */
package unnamed;

import java.util.function.Consumer;

public final class ConfigConsumer implements Consumer<Zone> {
    @Override
    public void accept(Zone zone) {
        ZoneDefaults.current = zone != null ? zone : ZoneDefaults.createDefault();
    }
}
