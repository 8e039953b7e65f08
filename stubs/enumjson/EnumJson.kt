// Stands in for the JSON values of two enums of the monitoring SDK's RUM view event (Datadog's ViewEvent
// Csp.Disposition and SessionPrecondition, dd-sdk-android-rum, not served by the registry), which the release
// build unboxed into ints (1-based, see enums.EnumSupport). Called members only.
package enumjson

object EnumJson {
    private val dispositions = arrayOf("enforce", "report")

    private val preconditions = arrayOf(
        "user_app_launch",
        "inactivity_timeout",
        "max_duration",
        "background_launch",
        "prewarm",
        "from_non_interactive_session",
        "explicit_stop",
    )

    /** The JSON value of a CSP disposition. */
    @JvmStatic
    fun dispositionName(value: Int): String = dispositions[value - 1]

    /** The JSON value of a session precondition. */
    @JvmStatic
    fun preconditionName(value: Int): String = preconditions[value - 1]
}
