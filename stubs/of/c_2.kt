// Stand-in for Datadog RUM's TelemetryEventHandler (dd-sdk-android-rum, not served by the registry),
// under its minified name. Telemetry is sent nowhere here.
package of

class c_2(
    @JvmField val sdkCore: de.a_2,
    @JvmField val eventSampler: m4.b_2,
    @JvmField val configurationSampler: m4.b_2,
    @JvmField val sessionSampler: m4.j_2,
)
