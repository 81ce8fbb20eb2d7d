package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A flow that can take on a context, buffer capacity and overflow strategy. */
public interface FlowFuser {
    FlowStream fuse(CoroutineContext context, int capacity, OverflowStrategy overflow);
}
