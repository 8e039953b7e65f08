// Stands in for the monitoring SDK's (Datadog, not served) network info: the connectivity of the device.
package app.device

data class NetworkInfo(val connectivity: String = "network_other", val carrierName: String? = null)
