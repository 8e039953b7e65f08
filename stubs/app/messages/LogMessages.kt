// Stands in for the monitoring SDK's (Datadog, not served) internal log messages as the release build left
// them: each message is built when logged.
package app.messages

object LogMessages {
    @JvmField
    val SHA256_FAILED: () -> String = { "Cannot generate SHA-256 hash." }
}
