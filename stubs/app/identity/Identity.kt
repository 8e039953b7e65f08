// Stands in for the monitoring SDK's (Datadog, not served) user identity value: which fields are set
// (mask) and the user's id and name. A plain holder.
package app.identity

data class Identity(val mask: Int, val id: String?, val name: String?)
