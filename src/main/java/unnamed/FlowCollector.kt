package unnamed

/** Receives the values of a flow; emit suspends until the value is taken. */
fun interface FlowCollector<in T> {
    suspend fun emit(value: T)
}
