// Stands in for the monitoring SDK's (Datadog, not served) RUM event operating-system part. A plain holder.
package platform

data class Os(val build: String?, val name: String?, val version: String?)
