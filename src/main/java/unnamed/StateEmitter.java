package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StateEmitter implements FlowCollector {
    public final Continuation2 flow;
    public final Object state;
    public final CollectorBlock buffer;

    public StateEmitter(FlowCollector flowCollector, Continuation2 continuation2) {
        this.flow = continuation2;
        this.state = CollectionSupport.countContextElements(continuation2);
        this.buffer = new CollectorBlock(flowCollector, null, 5);
    }

    /**
     * Runs each value through ContextSwitcher.runInContext with the context count taken at
     * construction. A suspension marker is passed back as is; anything else completes with Unit.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object res = ContextSwitcher.runInContext(this.flow, value, this.state, this.buffer, continuation);
        if (res == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return res;
        }
        return Unit.INSTANCE;
    }
}
