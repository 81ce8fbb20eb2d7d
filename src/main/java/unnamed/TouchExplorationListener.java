package unnamed;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * Keeps the host view's willNotDraw flag and the hovered accessibility node in step with touch
 * exploration.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityManager accessibilityManager;
    public final io.flutter.view.AccessibilityBridge bridge;

    public TouchExplorationListener(io.flutter.view.AccessibilityBridge bridge, AccessibilityManager accessibilityManager) {
        this.bridge = bridge;
        this.accessibilityManager = accessibilityManager;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean touchExplorationEnabled) {
        // While this flag on the bridge is set, state changes are ignored.
        if (bridge.isReleased) {
            return;
        }
        // When exploration turns off, the tracked hovered node gets event 256 and is then
        // forgotten, so no stale focus remains.
        if (!touchExplorationEnabled) {
            bridge.setAccessibleNavigation(false);
            AccessibilityNode hoveredNode = bridge.hoveredNode;
            if (hoveredNode != null) {
                bridge.sendAccessibilityEvent(hoveredNode.id, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
                bridge.hoveredNode = null;
            }
        }
        StateHolder stateHolder = bridge.s;
        if (stateHolder != null) {
            boolean isEnabled = this.accessibilityManager.isEnabled();
            FlutterHostView hostView = (FlutterHostView) stateHolder.value;
            // Software rendering always needs onDraw; otherwise drawing is only skipped when
            // accessibility and touch exploration are both off.
            if (hostView.engine.renderer.flutterJNI.getIsSoftwareRenderingEnabled()) {
                hostView.setWillNotDraw(false);
            } else {
                hostView.setWillNotDraw(!isEnabled && !touchExplorationEnabled);
            }
        }
    }
}
