// Stands in for the RUM event context classes of the monitoring SDK (Datadog, not served) that
// app.core.AppUtils2 reads from JSON: synthetics test, application, account. Plain holders.
package rum

data class Synthetics(val testId: String, val resultId: String, val injected: Boolean?)

data class SyntheticsInfo(val testId: String, val resultId: String, val injected: Boolean?)

data class SyntheticsData(val testId: String, val resultId: String, val injected: Boolean?)

data class Application(val id: String)

data class Account(val id: String, val name: String?, val additionalProperties: Map<String, Any?>) {
    companion object {
        /** Keys read into fields, not kept among the additional properties. */
        @JvmField
        val RESERVED_PROPERTIES: Array<String> = arrayOf("id", "name")
    }
}
