package unnamed;

import java.util.Map;

/** URL launcher codec 0x81: the in-app web view settings. */
public final class ConfigBundle {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Map entries;

    public ConfigBundle(boolean firstFlag, boolean secondFlag, Map entries) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.entries = entries;
    }
}
