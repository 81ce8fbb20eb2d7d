package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** One step of adding a context's elements to another: the element replaces any with its key. */
public final class ContextFoldStep implements Function2 {
    public final int kind;

    public ContextFoldStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        return CoroutineContext.DefaultImpls.plus((CoroutineContext) accumulated, (CoroutineContext) element);
    }
}
