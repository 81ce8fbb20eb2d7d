/*
 * Wraps an upstream flow and picks its behaviour by mode. Mode 0 re-collects the upstream after
 * each failure that the predicate approves. Any other mode wraps the collector in a mode-0
 * TransformCollector, so action runs on each value before it is forwarded.
 */
package unnamed

class FlowOperator(
    @JvmField val upstream: UpstreamFlow,
    @JvmField val action: Function<*>,
    @JvmField val mode: Int
) : UpstreamFlow {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                // Re-collects the upstream for as long as the predicate accepts the failure and its attempt number
                var attempt = 0L
                while (true) {
                    // A null result means the upstream completed, which ends collection.
                    val cause = PlayerUtil.collectAndRethrow(upstream as SourceFlow, collector) ?: return
                    val predicate = action as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                    if (!collector.predicate(cause, attempt)) throw cause
                    attempt++
                }
            }
            else -> upstream.collect(TransformCollector(0, collector, action as suspend (Any?) -> Unit))
        }
    }
}
