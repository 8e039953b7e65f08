// Stands in for the monitoring SDK's (Datadog, not served) reason a batch file was removed.
package app.batchremoval

enum class BatchRemovalReason {
    IntakeCode,
    Invalid,
    Purged,
    Obsolete,
    Flushed,
}
