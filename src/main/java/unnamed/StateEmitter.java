/*
 * Wraps a FlowCollector so each emitted value reaches it through ContextSwitcher.runInContext with
 * a fixed coroutine context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StateEmitter implements FlowCollector {
    public final CoroutineContext context;
    public final Object countOrElement;
    public final CollectorBlock emitBlock;

    public StateEmitter(FlowCollector flowCollector, CoroutineContext context) {
        this.context = context;
        // Computed once here and reused for every emit.
        this.countOrElement = CollectionSupport.countContextElements(context);
        this.emitBlock = new CollectorBlock(flowCollector, null, 5);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object res = ContextSwitcher.runInContext(this.context, value, this.countOrElement, this.emitBlock, continuation);
        // A suspended call passes the suspension marker up; any other result is replaced by Unit.
        if (res == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return res;
        }
        return Unit.INSTANCE;
    }
}
