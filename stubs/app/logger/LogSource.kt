// Stands in for the monitoring SDK's (Datadog, not served) internal logger's instance key as the release
// build left it: only the default (unbound) logger is used.
package app.logger

enum class LogSource {
    DEFAULT,
}
