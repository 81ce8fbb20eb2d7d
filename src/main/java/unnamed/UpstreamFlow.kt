package unnamed

/** A cold flow: collect emits its values to the collector, and returns when the flow ends. */
interface UpstreamFlow {
    suspend fun collect(collector: FlowCollector<Any?>)
}

/** The same flow type, under the name some callers use. */
typealias SourceFlow = UpstreamFlow
