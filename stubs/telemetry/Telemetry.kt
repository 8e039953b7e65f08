// Stands in for the telemetry error event's content of the monitoring SDK (Datadog, not served) that
// app.session2.ComposeHelpers reads from JSON: the device, the OS, the message and the error. Plain holders.
package telemetry

import app.errors.ErrorDetails
import platform.Os

data class Device(val architecture: String?, val brand: String?, val model: String?)

data class Telemetry(
    val device: Device?,
    val os: Os?,
    val message: String,
    val error: ErrorDetails?,
    val additionalProperties: Map<String, Any?>,
) {
    companion object {
        /** Keys read into fields, not kept among the additional properties. */
        @JvmField
        val removedFields: Array<String> = arrayOf("device", "os", "type", "status", "message", "error")
    }
}
