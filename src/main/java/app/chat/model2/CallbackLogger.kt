/*
 * Forwards log entries to the two-argument sink, dropping VERBOSE, DEBUG and INFO priorities and
 * passing every other priority through.
 */
package app.chat.model2

import android.util.Log
import app.attachments.DispatchingFunction2
import logging.LogSink

class CallbackLogger(val sink: DispatchingFunction2) : LogSink() {
    override fun isLoggable(priority: Int): Boolean = priority != Log.VERBOSE &&
            priority != Log.DEBUG &&
            priority != Log.INFO

    override fun log(priority: Int, tag: String?, message: String) {
        if (isLoggable(priority)) {
            // A null tag reaches the sink as an empty string.
            val t = tag.orEmpty()
            sink(t, message)
        }
    }
}
