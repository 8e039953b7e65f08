// Stand-in for Amplitude's logger interface (com.amplitude.common.Logger of analytics-core, not served by
// the registry), which the sources' logging.ConsoleLogger implements.
package logging

interface Logger {
    fun logError(message: String)
    fun logVerbose(message: String)
    fun logInfo(message: String)
    fun logWarning(message: String)
}
