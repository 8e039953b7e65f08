// Stands in for the log-message lambdas of the monitoring SDK (Datadog, dd-sdk-android-rum, not served by the
// registry) that the release build merged into one class; the case app.auth.countryselector.AppUtils uses:
// 10, RumEventMeta's message for an unknown event meta type. Called cases only.
package messages

import java.util.Locale

class ErrorMessage(private val value: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        10 -> String.format(Locale.US, "Unknown RUM event meta type value [%s]", value)
        else -> throw IllegalArgumentException("unknown message $kind")
    }
}
