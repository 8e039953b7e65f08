// Stand-in for Datadog RUM's RumRawEvent.SdkInit (dd-sdk-android-rum, not served by the registry),
// under its minified name.
package Xe

class u_2(@JvmField val isAppInForeground: Boolean) {
    @JvmField
    val timestamp: Long = System.currentTimeMillis()
}
