package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A suspending block over a flow collector; kind 5 emits its value to the collector. */
public final class CollectorBlock implements Function2 {
    public final FlowCollector collector;
    public final Object value;
    public final int kind;

    public CollectorBlock(FlowCollector collector, Object value, int kind) {
        this.collector = collector;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item, Object continuation) {
        return collector.emit(item, (Continuation) continuation);
    }
}
