package unnamed;

import java.util.Collections;
import java.util.List;

/** An activity's window layout: the display features (folds, hinges) that cross it. */
public final class WindowLayoutState {
    public static final WindowLayoutState EMPTY = new WindowLayoutState(Collections.emptyList());

    public final List<?> displayFeatures;

    public WindowLayoutState(List<?> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
