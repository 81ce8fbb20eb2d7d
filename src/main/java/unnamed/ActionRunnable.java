/*
 * Queues one event to the looper reached through the owner's handle chain, and the constructor
 * chosen fixes the message code and event object it sends. Every constructor ignores all arguments
 * except the owner. The extra parameters only select a kind: 9, 2, 4 or 1, or any explicit value
 * through the first constructor.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
  /**
   * Selects the branch in run. Values 0 to 8 each have their own branch, and every other value,
   * including the 9 set by the format-and-detail constructor, takes the default.
   */
  public final int kind;
  public final PlayerHolder owner;
  public ActionRunnable(PlayerHolder owner, Object unused, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  public ActionRunnable(PlayerHolder owner, TrackFormat unused, EventDetail unused2) {
    this.kind = 9;
    this.owner = owner;
  }

  public ActionRunnable(PlayerHolder owner, long unused) {
    this.kind = 2;
    this.owner = owner;
  }

  public ActionRunnable(PlayerHolder owner, String unused, long unused2, long unused3) {
    this.kind = 4;
    this.owner = owner;
  }

  public ActionRunnable(PlayerHolder owner, int unused, long unused2, long unused3) {
    this.kind = 1;
    this.owner = owner;
  }

  @Override
public final void run(){switch(this.kind){
case 0:
// The looper is read from the owner when the action runs, not when it is built, so it reflects the
// owner's handle at run time.
final EventLooper localEventLooper=(this.owner).handle.core.looper;
localEventLooper.dispatch(localEventLooper.obtain(), 1032, new EventAction(1));
break;
case 1:
final EventLooper localEventLooper18=(this.owner).handle.core.looper;
localEventLooper18.dispatch(localEventLooper18.obtain(), 1011, new EventTask(12));
break;
case 2:
final EventLooper localEventLooper17=(this.owner).handle.core.looper;
localEventLooper17.dispatch(localEventLooper17.obtain(), 1010, new EventTask(22));
break;
case 3:
final EventLooper localEventLooper16=(this.owner).handle.core.looper;
localEventLooper16.dispatch(localEventLooper16.obtain(), 1029, new EventAction(2));
break;
case 4:
final EventLooper localEventLooper15=(this.owner).handle.core.looper;
localEventLooper15.dispatch(localEventLooper15.obtain(), 1008, new EventTask(20));
break;
case 5:
final EventLooper localEventLooper14=(this.owner).handle.core.looper;
localEventLooper14.dispatch(localEventLooper14.obtain(), 1012, new EventAction(28));
break;
case 6:
final EventLooper localEventLooper13=(this.owner).handle.core.looper;
localEventLooper13.dispatch(localEventLooper13.obtain(), 1007, new EventAction(7));
break;
case 8:
final EventLooper localEventLooper12=(this.owner).handle.core.looper;
localEventLooper12.dispatch(localEventLooper12.obtain(), 1014, new EventAction(23));
break;
case 7:
final EventLooper localEventLooper11=(this.owner).handle.core.looper;
localEventLooper11.dispatch(localEventLooper11.obtain(), 1031, new EventAction(16));
break;
// Reached by kind 9 and by any unlisted value given to the first constructor.
default:
final EventLooper localEventLooper10=(this.owner).handle.core.looper;
localEventLooper10.dispatch(localEventLooper10.obtain(), 1009, new EventAction(19));
}
}
}
