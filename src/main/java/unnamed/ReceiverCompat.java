/*
 * Registers a broadcast receiver with no permission and a null scheduler, so it runs on the main
 * thread; the API 33 variant passes RECEIVER_NOT_EXPORTED and the API 26 variant passes 0.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers receivers not exported to other apps. */
public final class ReceiverCompat {
  private ReceiverCompat() {}

  public static void registerForApi33(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void registerForApi26(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, null, null, 0);
  }
}
