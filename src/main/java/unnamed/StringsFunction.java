/*
 * Kotlin function reference to ValueConversions.strings, taking one Object and returning a List.
 * invoke forwards its argument, and STRINGS_FUNCTION is a shared instance.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StringsFunction extends FunctionReferenceImpl implements ResultConsumer {
   public static final StringsFunction STRINGS_FUNCTION = new StringsFunction(1, ValueConversions.class, "strings", "strings(Ljava/lang/Object;)Ljava/util/List;", 1);

   public StringsFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object value) {
      return ValueConversions.strings(value);
   }
}
