/*
 * Reacts to Android accessibility being switched on or off for an AccessibilityBridge. Unless the
 * bridge is released, it sets Flutter semantics to match. When a change handler is set, it also
 * updates whether the host view skips drawing.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

public final class SemanticsStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
   public final AccessibilityBridge bridge;

   public SemanticsStateListener(AccessibilityBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public final void onAccessibilityStateChanged(boolean enabled) {
      AccessibilityChannel channel = bridge.accessibilityChannel;
      if(!bridge.isReleased) {
         if(enabled) {
            ((FlutterJNI)channel.flutterJNI).setSemanticsEnabled(true);
         } else {
            // Accessible navigation is cleared before semantics is switched off.
            bridge.setAccessibleNavigation(false);
            ((FlutterJNI)channel.flutterJNI).setSemanticsEnabled(false);
         }

         AccessibilityChangeHandler handler = bridge.onAccessibilityChangeListener;
         if(handler != null) {
            boolean touchExplorationEnabled = bridge.accessibilityManager.isTouchExplorationEnabled();
            FlutterHostView view = (FlutterHostView)handler.view;
            // With software rendering the view always draws. Otherwise it skips drawing only when
            // accessibility and touch exploration are both off, e.g. enabled false and touch
            // exploration false give willNotDraw true.
            if(view.engine.renderer.flutterJNI.getIsSoftwareRenderingEnabled()) {
               view.setWillNotDraw(false);
            } else {
               boolean willNotDraw = false;

               if(!enabled && !touchExplorationEnabled) {
                  willNotDraw = true;
               }

               view.setWillNotDraw(willNotDraw);
            }
         }

      }
   }
}
