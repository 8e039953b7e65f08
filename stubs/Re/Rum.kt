// Stand-ins for Datadog RUM's entry point pieces (dd-sdk-android-rum, not served by the registry),
// under their minified names: a_2 = Rum's log messages, b_2 = GlobalRumMonitor's registry of monitors,
// d_2 = RumConfiguration.
package Re

class a_2 private constructor(private val text: String) : () -> String {
    override fun invoke(): String = text

    companion object {
        @JvmField
        val C = a_2("A RumMonitor has already been registered for this SDK instance.")

        @JvmField
        val D = a_2("No SDK instance found, RUM feature won't be enabled.")

        @JvmField
        val E = a_2("You're trying to create a RumMonitor instance, but the RUM application id was empty. No RUM data will be sent.")

        @JvmField
        val F = a_2("RUM Feature is already enabled in this SDK core, ignoring the call to enable it.")
    }
}

class b_2 private constructor() {
    companion object {
        /** Registered monitors by SDK core; guard with the map itself. */
        @JvmField
        val a: MutableMap<Any, Any> = LinkedHashMap()
    }
}

/** RumConfiguration. */
class d_2(@JvmField val featureConfiguration: Te.h_2)
