/*
 * Static helper forwarding a pointer-capture change to a window callback.
 */
package unnamed;

import android.view.Window;

public abstract class PointerCaptureHelper {

  public static void dispatchPointerCaptureChanged(Window.Callback target, boolean hasCapture) {

    target.onPointerCaptureChanged(hasCapture);
  }

}
