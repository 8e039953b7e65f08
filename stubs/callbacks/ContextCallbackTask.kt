// Stands in for the monitoring SDK's (Datadog, not served) write task: calls the feature's callback with
// the SDK context and the batch writer it is given.
package callbacks

class ContextCallbackTask(private val callback: Function2<*, *, *>, private val context: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(writer: Any?) {
        (callback as Function2<Any?, Any?, Any?>).invoke(context, writer)
    }
}
