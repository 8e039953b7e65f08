// Stands in for the view event's context classes of the monitoring SDK (Datadog RUM, not served) that
// app.session2.ComposeHelpers reads from JSON: viewport, user, CI test, session and its type. Plain holders.
package viewevents

data class Viewport(val width: Number, val height: Number)

data class Usr(
    val id: String?,
    val name: String?,
    val email: String?,
    val anonymousId: String?,
    val additionalProperties: Map<String, Any?>,
) {
    companion object {
        /** Keys read into fields, not kept among the additional properties. */
        @JvmField
        val removedFields: Array<String> = arrayOf("id", "name", "email", "anonymous_id")
    }
}

data class CiTest(val testExecutionId: String)

enum class ViewEventSessionType(val jsonValue: String) {
    USER("user"),
    SYNTHETICS("synthetics"),
    CI_TEST("ci_test"),
}

data class ViewEventSession(
    val id: String,
    val type: ViewEventSessionType,
    val hasReplay: Boolean?,
    val isActive: Boolean?,
    val sampledForReplay: Boolean?,
)
