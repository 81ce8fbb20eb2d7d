/*
 * What emit does depends on mode. Mode 0 runs action on each value and then forwards it to target
 * as a downstream collector. Any other mode passes action as the Request and the value as a
 * RequestEvent to target's process.
 */
package unnamed

class TransformCollector(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
    @JvmField val action: Any?
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Runs the action on each value before passing it downstream
                val downstream = target as FlowCollector<Any?>
                (action as suspend (Any?) -> Unit)(value)
                downstream.emit(value)
            }
            else -> {
                val event = value as RequestEvent
                (target as RequestProcessor).process(action as Request, event)
            }
        }
    }
}
