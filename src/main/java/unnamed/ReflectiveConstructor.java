/*
 * ObjectConstructor for a given Class; construction may throw NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveConstructor extends ObjectConstructor {
   public ReflectiveConstructor(Class type) throws NoSuchMethodException {
      super(type);
   }
}
