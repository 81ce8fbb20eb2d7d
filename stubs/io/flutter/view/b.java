package io.flutter.view;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessibilityNode;
import unnamed.StateHolder;

/**
 * Part of the Flutter engine stand-in: the accessibility bridge under its short name. f is the
 * content resolver, u whether the bridge is released, p the hovered node, s the view's listener of
 * accessibility changes, k() sets accessible navigation, h() sends an event (kept in sentEvents).
 */
public class b {
    public ContentResolver f;
    public boolean u;
    public AccessibilityNode p;
    public StateHolder s;
    public boolean accessibleNavigation;
    public boolean animationsDisabled;
    public final List<int[]> sentEvents = new ArrayList<>();

    public void k(boolean enabled) {
        accessibleNavigation = enabled;
    }

    public void h(int nodeId, int eventType) {
        sentEvents.add(new int[] {nodeId, eventType});
    }
}
