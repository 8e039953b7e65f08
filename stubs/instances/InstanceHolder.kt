// Stands in for Amplitude's AnalyticsConnector (com.amplitude:analytics-connector, not served by the registry):
// one instance per instance name, created on first use (app.auth.countryselector.AppUtils.getInstance). Called
// members only.
package instances

class InstanceHolder {
    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val instances = HashMap<String, InstanceHolder>()
    }
}
