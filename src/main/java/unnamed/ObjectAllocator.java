package unnamed;

import java.lang.reflect.InvocationTargetException;

/** Makes instances of a class without calling any of its constructors. */
public abstract class ObjectAllocator {
    public abstract Object allocateInstance(Class type) throws IllegalAccessException, InvocationTargetException;
}
