package logging

import timber.log.Timber

/**
 * A Timber tree whose log calls come without the throwable (CallbackLogger: tag and message handed to a callback);
 * the tree's priority filter is its isLoggable(priority).
 */
abstract class LogSink : Timber.Tree() {
    abstract fun log(priority: Int, tag: String?, message: String)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = log(priority, tag, message)
}
