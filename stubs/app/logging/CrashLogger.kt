// Stands in for Firebase Crashlytics' logger (firebase-crashlytics, not served): its debug and warning lines
// go to Android's log under the "FirebaseCrashlytics" tag, as the library's do.
package app.logging

import android.util.Log

class CrashLogger private constructor(private val tag: String) {
    fun debug(message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }

    fun warn(message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    companion object {
        @JvmField
        val instance = CrashLogger("FirebaseCrashlytics")
    }
}
