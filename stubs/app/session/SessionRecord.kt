// Stands in for the monitoring SDK's (Datadog, not served) RUM session record: its state. A plain holder.
package app.session

class SessionRecord(@JvmField val sessionState: Any? = null)
