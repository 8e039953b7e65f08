// Stands in for the monitoring SDK's (Datadog, not served) value listener: told of a changed value.
package app.events

interface EventListener {
    fun onValueChanged(value: String) {}
}
