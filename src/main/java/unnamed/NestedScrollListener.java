/*
 * Callback for nested scroll steps, receiving consumed and unconsumed deltas, a type and an output
 * array.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener extends NestedScrollCallback  {
    void onNestedScroll(NestedScrollView nestedScrollView, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
