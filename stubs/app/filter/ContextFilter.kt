// Stands in for the monitoring SDK's (Datadog, not served) event filter: matches() tells whether an event
// context is kept.
package app.filter

class FilterContext(@JvmField val attributes: Map<String, Any?> = emptyMap())

interface ContextFilter {
    fun matches(context: FilterContext): Boolean
}
