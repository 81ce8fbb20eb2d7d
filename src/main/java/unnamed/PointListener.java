/*
 * Callback that receives a single PointF with each notification.
 */
package unnamed;

import android.graphics.PointF;

public interface PointListener {
	void onPoint(PointF point);
}
