package unnamed;

import java.lang.reflect.Modifier;

/** Checks on types. */
public final class TypeChecks {
    /** Why instances of the class can't be made (an interface or abstract class), or null if they can. */
    public static String checkInstantiable(Class type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated: " + type.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated: " + type.getName();
        }
        return null;
    }
}
