// Stands in for Firebase Crashlytics' CommonUtils stream helpers (firebase-crashlytics is not served; see
// zi/Crashlytics.kt) as the merged class app.adapter.TaggedAdapter calls them when it reads cached settings.
package common

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object StreamCloser {
    @JvmStatic
    fun readToString(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()

    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                Log.e("FirebaseCrashlytics", message, e)
            }
        }
    }
}
