package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a no-argument function; boundReceiver is its receiver. As a factory, create
 * calls the function.
 */
public abstract class BoundFunctionReference extends FunctionReferenceImpl implements Function0 {
    public final Object boundReceiver;

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.boundReceiver = receiver;
    }

    public Object create() {
        return invoke();
    }
}
