package unnamed

/** A flow that skips values equal to the one before. */
class DistinctFlow(private val upstream: UpstreamFlow) : UpstreamFlow {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var first = true
        var last: Any? = null
        upstream.collect { value ->
            if (first || last != value) {
                first = false
                last = value
                collector.emit(value)
            }
        }
    }
}
