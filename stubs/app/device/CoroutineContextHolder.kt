// Stands in for the monitoring SDK's (Datadog, not served) SDK context that request factories read
// (site, client token, service, versions). A plain holder.
package app.device

class CoroutineContextHolder(
    @JvmField val site: String = "",
    @JvmField val clientToken: String = "",
    @JvmField val service: String = "",
    @JvmField val env: String = "",
    @JvmField val version: String = "",
)
