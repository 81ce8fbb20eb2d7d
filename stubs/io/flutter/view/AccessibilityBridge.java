package io.flutter.view;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessibilityChangeHandler;
import unnamed.AccessibilityNode;
import unnamed.AnimationsDisabledCheck;
import unnamed.AccessibilityChannel;
import unnamed.FlutterHostView;
import unnamed.SemanticsStateListener;
import unnamed.StateHolder;
import unnamed.TouchExplorationListener;

/**
 * Part of the Flutter engine stand-in: the accessibility bridge of a Flutter view. Like the
 * engine's, it registers the app's listeners of accessibility and touch exploration changes
 * with the AccessibilityManager, and its check of the animation scale with the settings, and
 * applies the current state of each. s is the view's listener of accessibility changes;
 * sendAccessibilityEvent() keeps each event in sentEvents.
 */
public class AccessibilityBridge {
    public ContentResolver contentResolver;
    public AccessibilityNode hoveredNode;
    public StateHolder s;
    public boolean accessibleNavigation;
    public boolean animationsDisabled;
    public final List<int[]> sentEvents = new ArrayList<>();
    public final AccessibilityManager accessibilityManager;
    public final AccessibilityChannel accessibilityChannel;
    public final AccessibilityChangeHandler onAccessibilityChangeListener;
    public final SemanticsStateListener stateListener;
    public final TouchExplorationListener touchListener;
    public final AnimationsDisabledCheck animationCheck;
    public boolean isReleased;

    public AccessibilityBridge(FlutterHostView view, AccessibilityChannel channel, AccessibilityManager manager) {
        this.accessibilityManager = manager;
        this.accessibilityChannel = channel;
        this.contentResolver = view.getContext().getContentResolver();
        this.onAccessibilityChangeListener = new AccessibilityChangeHandler(view);
        this.s = new StateHolder(0, view);
        this.stateListener = new SemanticsStateListener(this);
        this.touchListener = new TouchExplorationListener(this, manager);
        manager.addAccessibilityStateChangeListener(stateListener);
        manager.addTouchExplorationStateChangeListener(touchListener);
        this.animationCheck = new AnimationsDisabledCheck(this);
        contentResolver.registerContentObserver(Settings.Global.getUriFor(Settings.Global.TRANSITION_ANIMATION_SCALE), false, animationCheck);
        animationCheck.onChange(false);
        stateListener.onAccessibilityStateChanged(manager.isEnabled());
        touchListener.onTouchExplorationStateChanged(manager.isTouchExplorationEnabled());
    }

    public void setAccessibleNavigation(boolean enabled) {
        accessibleNavigation = enabled;
    }

    public void release() {
        isReleased = true;
        accessibilityManager.removeAccessibilityStateChangeListener(stateListener);
        accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
        contentResolver.unregisterContentObserver(animationCheck);
    }

    public void sendAccessibilityEvent(int nodeId, int eventType) {
        sentEvents.add(new int[] {nodeId, eventType});
    }
}
