/*
 * Looks up the context's notification manager service once, at construction, and keeps it in a
 * final field.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** The system notification manager of a context. */
public final class NotificationManagerWrapper {
  public final NotificationManager manager;

  public NotificationManagerWrapper(Context context) {
    this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }
}
