package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference that forwards its single argument to ValueConversions.strings, so it can be passed
 * where a one-argument function is expected.
 */
public final class StringsReference extends FunctionReferenceImpl implements ResultConsumer {
    public static final StringsReference INSTANCE = new StringsReference(1, ValueConversions.class, "strings", "strings(Ljava/lang/Object;)Ljava/util/List;", 1);

    @Override
    public final Object invoke(Object value) {
        // Forwards the argument as is; any conversion or null handling is left to
        // ValueConversions.strings.
        return ValueConversions.strings(value);
    }

    public StringsReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
