// Stand-in for Datadog RUM's GlobalRumMonitor and RumActionType (dd-sdk-android-rum, not served by the
// registry), under the names the sources use: get() is the monitor registered by BlackHatApplication
// (Re.b_2.a), whose addAction records the action in that monitor (df.b_2); nothing is sent anywhere.
package monitoring

enum class ActionType { TAP, SCROLL, SWIPE, CLICK, BACK, CUSTOM }

interface RumMonitor {
    fun addAction(type: ActionType, name: String, attributes: Map<String, Any?>)
}

/** An action the app reported. */
data class RumAction(val type: ActionType, val name: String, val attributes: Map<String, Any?>)

object Monitors {
    @JvmStatic
    fun get(): RumMonitor {
        val registered = synchronized(Re.b_2.a) { Re.b_2.a.values.firstOrNull() }
        return if (registered is df.b_2) {
            object : RumMonitor {
                override fun addAction(type: ActionType, name: String, attributes: Map<String, Any?>) {
                    registered.w(RumAction(type, name, attributes.toMap()))
                }
            }
        } else {
            NoOp
        }
    }

    private object NoOp : RumMonitor {
        override fun addAction(type: ActionType, name: String, attributes: Map<String, Any?>) {}
    }
}
