// Stands in for Firebase Crashlytics' Logger (firebase-crashlytics, not served) under its short name: the shared
// logger (a); c logs at debug level, g at warning level, to android.util.Log under "FirebaseCrashlytics".
package Ai

import android.util.Log

class d_2 {
    fun c(message: String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, message)
    }

    fun g(message: String, throwable: Throwable?) {
        Log.w(TAG, message, throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        @JvmField
        val a = d_2()
    }
}
