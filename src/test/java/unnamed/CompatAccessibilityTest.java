package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAccessibilityManager;

@RunWith(RobolectricTestRunner.class)
public class CompatAccessibilityTest {
    private FlutterJNI jni;
    private FlutterHostView view;
    private AccessibilityManager manager;
    private ShadowAccessibilityManager shadowManager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        jni = new FlutterJNI();
        view = new FlutterHostView(activity, new FlutterEngine(jni));
        manager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowManager = shadowOf(manager);
    }

    private AccessibilityBridge bridge() {
        return new AccessibilityBridge(view, new AccessibilityChannel(jni), manager);
    }

    @Test
    public void semanticsFollowAccessibility() {
        AccessibilityBridge bridge = bridge();
        assertFalse(jni.semanticsEnabled);
        assertTrue(view.willNotDraw());

        shadowManager.setEnabled(true);
        assertTrue(jni.semanticsEnabled);
        assertFalse(view.willNotDraw());

        bridge.setAccessibleNavigation(true);
        shadowManager.setEnabled(false);
        assertFalse(jni.semanticsEnabled);
        assertFalse(bridge.accessibleNavigation);
        assertTrue(view.willNotDraw());

        bridge.release();
        shadowManager.setEnabled(true);
        assertFalse(jni.semanticsEnabled);
    }

    @Test
    public void softwareRenderingAlwaysDraws() {
        jni.softwareRendering = true;
        bridge();
        assertFalse(view.willNotDraw());
    }

    @Test
    public void touchExplorationEndingLeavesTheHoveredNode() {
        AccessibilityBridge bridge = bridge();
        shadowManager.setTouchExplorationEnabled(true);
        assertFalse(view.willNotDraw());
        bridge.hoveredNode = new AccessibilityNode(7);

        shadowManager.setTouchExplorationEnabled(false);
        assertArrayEquals(new int[] {7, 256}, bridge.sentEvents.get(0));
        assertNull(bridge.hoveredNode);
        assertTrue(view.willNotDraw());
    }

    @Test
    public void zeroTransitionScaleDisablesAnimations() {
        AccessibilityBridge bridge = bridge();
        assertFalse(bridge.animationsDisabled);
        Settings.Global.putFloat(view.getContext().getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, 0f);
        assertTrue(bridge.animationCheck.isAnimationDisabled());
        Settings.Global.putFloat(view.getContext().getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, 0.5f);
        assertFalse(bridge.animationCheck.isAnimationDisabled());
        assertEquals(0.5f, Settings.Global.getFloat(bridge.contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1f), 0f);
    }
}
