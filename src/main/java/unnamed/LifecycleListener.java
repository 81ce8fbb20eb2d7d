package unnamed;

/**
 * Callback interface with argument-free start and stop notifications.
 */
public interface LifecycleListener {

  void onStart();

  void onStop();
}
