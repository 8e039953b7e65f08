// Stands in for the monitoring SDK's (Datadog, not served) feature-context callback: called with the context.
package app.compose

fun interface ContextCallback {
    fun onContext(context: Any?)
}
