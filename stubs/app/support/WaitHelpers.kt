// Stands in for the monitoring SDK's (Datadog, not served) internal logger as the release build left it
// (app.support.WaitHelpers.log(target, level, audience, message, throwable, onlyOnce)): the message goes to
// android.util.Log under the "Datadog" tag; nothing is sent anywhere.
package app.support

import android.util.Log
import app.logger.LogSource
import app.logging.LogAudience
import app.logging.LogLevel

object WaitHelpers {
    private val reported = HashSet<String>()

    @JvmStatic
    fun log(
        source: LogSource,
        level: LogLevel,
        audience: LogAudience,
        message: () -> String,
        throwable: Throwable?,
        onlyOnce: Boolean,
    ) {
        val text = message()
        if (onlyOnce && !synchronized(reported) { reported.add(text) }) return
        val priority = when (level) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
        Log.println(priority, "Datadog", "[$source/$audience] $text" + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }
}
