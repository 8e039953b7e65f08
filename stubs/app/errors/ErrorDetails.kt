// Stands in for the monitoring SDK's (Datadog, not served) RUM error event part: stack and kind. A plain holder.
package app.errors

data class ErrorDetails(val stack: String?, val kind: String?)
