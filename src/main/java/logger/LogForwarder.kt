package logger

import android.util.Log

/**
 * Forwards the app's log lines of at least [minPriority] (android.util.Log levels; 4 = INFO) to the system
 * log under the app's tag, and keeps the latest ones as breadcrumbs for error reports.
 */
class LogForwarder(val minPriority: Int) {

    private val recent = ArrayDeque<String>()

    fun forward(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < minPriority) return
        val line = if (tag != null) "$tag: $message" else message
        Log.println(priority, TAG, if (t != null) line + '\n' + Log.getStackTraceString(t) else line)
        synchronized(recent) {
            recent.addLast(line)
            while (recent.size > MAX_BREADCRUMBS) recent.removeFirst()
        }
    }

    /** The latest forwarded lines, oldest first. */
    fun breadcrumbs(): List<String> = synchronized(recent) { recent.toList() }

    companion object {
        const val TAG = "SchoolApp"
        const val MAX_BREADCRUMBS = 100
    }
}
