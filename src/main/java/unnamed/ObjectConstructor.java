/*
 * Instance provider that finds the class's no-argument constructor when created, makes it
 * accessible, and calls it again on each get.
 */
package unnamed;

import java.lang.reflect.Constructor;

/** Makes instances of a class through its no-argument constructor, private ones too. */
public class ObjectConstructor implements ValueProvider {
    public final Constructor constructor;

    public ObjectConstructor(Class type) throws NoSuchMethodException {
        // Throws NoSuchMethodException when the class lacks such a constructor, so the failure
        // shows at creation rather than on get.
        constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
    }

    @Override
    public Object get() {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an unchecked RuntimeException naming the constructor.
            throw new RuntimeException("Failed to invoke constructor " + constructor, e);
        }
    }
}
