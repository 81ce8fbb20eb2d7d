/*
 * Returns an object chosen by the id given at construction. Id 0 resolves through ContextResolver,
 * 1 builds a ContextCallbacks, and 2 pairs a ContextCallbacks with a new Savable. Id 3 builds a
 * ContextService, and any other id returns one process-wide EstimateRegistry. Ids 1 to 3 build new
 * objects on every call.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/** Provides one of several objects built from a context, selected by an id. */
public final class ServiceFactory implements ObjectProvider {
  public final int providerId;
  public final Context context;

  /**
   * @param id selects the object returned by {@link #get()}
   */
  public ServiceFactory(Context context, int id) {
    this.providerId = id;
    this.context = context;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0:
        return ContextResolver.resolve(context);
      case 1:
        return new ContextCallbacks(context, 21);
      case 2:
        Savable savableInterface = new Savable();
        ContextCallbacks callbacks = new ContextCallbacks(context, 19);
        return new SavableCallbacks(callbacks, savableInterface);
      case 3:
        return new ContextService(context);
      default:
        {
          // Reading the static field initializes the registry class.
          EstimateDefaults defaults = EstimateRegistry.defaults;
          EstimateRegistry registry;
          // Locking on the class makes the null check and the creation one step, so concurrent
          // callers get the same instance.
          synchronized (EstimateRegistry.class) {
            if (EstimateRegistry.instance == null) {
              // Key 0 maps to 1,000,000, and seven other keys map to -9223372036854775807, which
              // is Long.MIN_VALUE + 1.
              Long unsetValue = -9223372036854775807L;
              // Stores the application context instead of the given one. A null context stays
              // null.
              Context appContext = context == null ? null : context.getApplicationContext();
              HashMap<Integer, Long> map = new HashMap<>(8);
              map.put(0, 1000000L);
              map.put(2, unsetValue);
              map.put(3, unsetValue);
              map.put(4, unsetValue);
              map.put(5, unsetValue);
              map.put(10, unsetValue);
              map.put(9, unsetValue);
              map.put(7, unsetValue);
              EstimateRegistry.instance = new EstimateRegistry(appContext, map);
            }
            // Later calls skip creation, so only the context from the first call that creates the
            // registry is used.
            registry = EstimateRegistry.instance;
          }
          return registry;
        }
    }
  }
}
