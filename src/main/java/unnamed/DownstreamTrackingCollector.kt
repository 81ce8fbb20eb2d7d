package unnamed

/** Passes values on to a collector, keeping in [failure] the exception the collector threw. */
class DownstreamTrackingCollector(private val collector: FlowCollector<Any?>, private val failure: ValueRef) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            failure.value = e
            throw e
        }
    }
}
