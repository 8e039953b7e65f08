package app.utils

import timber.log.Timber

/** The app's log, through Timber (which plants a tree in debug builds only). */
object AppLogger {

    /** The log itself, for callers that name it (`Logger.LOG.d(...)`). */
    @JvmField
    val LOG = this

    /** Logs an informational message. */
    @JvmStatic
    fun log(message: String) {
        Timber.i(message)
    }

    /** Logs a debug message. */
    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    /** Logs an error message. */
    @JvmStatic
    fun e(message: String, vararg args: Any?) {
        Timber.e(message, *args)
    }

    /** Logs an error with its throwable. */
    @JvmStatic
    fun e(throwable: Throwable, message: String? = null) {
        Timber.e(throwable, message)
    }
}
