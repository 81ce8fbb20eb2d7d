/*
 * Creates an instance of a class through a stored static Method, but only after
 * TypeChecks.checkInstantiable reports no problem with the type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Creates objects by invoking a reflectively obtained allocation method. */
public final class ReflectiveUnsafeAllocator extends ObjectAllocator {

  public final Method allocateMethod;

  public ReflectiveUnsafeAllocator(Method allocateMethod) {
    this.allocateMethod = allocateMethod;
  }

  @Override
  public final Object allocateInstance(Class type)
      throws IllegalAccessException, InvocationTargetException {
    String problem = TypeChecks.checkInstantiable(type);
    // A non-null problem string blocks allocation. Errors.unsupported is called, and null is
    // returned if it comes back.
    if (problem != null) {
      Errors.unsupported("UnsafeAllocator is used for non-instantiable type: ".concat(problem));
      return null;
    } else {
      // Invoked statically with the target type and Object.class as its two arguments.
      return allocateMethod.invoke(null, type, Object.class);
    }
  }
}
