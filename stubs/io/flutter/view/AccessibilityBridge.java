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
 * applies the current state of each. f is the content resolver, u whether the bridge is released,
 * p the hovered node, s the view's listener of accessibility changes, k() sets accessible
 * navigation, h() sends an event (kept in sentEvents).
 */
public class AccessibilityBridge {
    public ContentResolver f;
    public boolean u;
    public AccessibilityNode p;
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
        this.f = view.getContext().getContentResolver();
        this.onAccessibilityChangeListener = new AccessibilityChangeHandler(view);
        this.s = new StateHolder(0, view);
        this.stateListener = new SemanticsStateListener(this);
        this.touchListener = new TouchExplorationListener(this, manager);
        manager.addAccessibilityStateChangeListener(stateListener);
        manager.addTouchExplorationStateChangeListener(touchListener);
        this.animationCheck = new AnimationsDisabledCheck(this);
        f.registerContentObserver(Settings.Global.getUriFor(Settings.Global.TRANSITION_ANIMATION_SCALE), false, animationCheck);
        animationCheck.onChange(false);
        stateListener.onAccessibilityStateChanged(manager.isEnabled());
        touchListener.onTouchExplorationStateChanged(manager.isTouchExplorationEnabled());
    }

    public void setAccessibleNavigation(boolean enabled) {
        k(enabled);
    }

    public void release() {
        isReleased = true;
        u = true;
        accessibilityManager.removeAccessibilityStateChangeListener(stateListener);
        accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
        f.unregisterContentObserver(animationCheck);
    }

    public void k(boolean enabled) {
        accessibleNavigation = enabled;
    }

    public void h(int nodeId, int eventType) {
        sentEvents.add(new int[] {nodeId, eventType});
    }
}
