// Stands in for the monitoring SDK's (Datadog, not served) reason a stored batch was removed.
package app.removal

enum class RemovalReason {
    IntakeCode,
    Invalid,
    Purged,
    Obsolete,
    Flushed,
}
