/*
 * Forwards each accepted WindowLayoutState to the target chosen by kind. Kind 0 sets a
 * FlutterHostView's display features, and any other kind updates a WindowLayoutListener.
 */
package unnamed;

public final class DispatchingConsumer implements ValueConsumer {

  public final int kind;
  public final Object target;

  public DispatchingConsumer(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
      switch (kind) {
          // The target's runtime type must match kind, or the cast throws ClassCastException.
          default:
              ((WindowLayoutListener) target).update((WindowLayoutState) value);
              break;
          case 0:
              ((FlutterHostView) target).setWindowInfoListenerDisplayFeatures((WindowLayoutState) value);
              break;
      }
  }
}
