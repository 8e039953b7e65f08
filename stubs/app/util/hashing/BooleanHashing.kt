// Stand-in for a library's logging helper the release build filed under this name (media3's Log.w with the value
// appended, as AudioFocusManager logs an unknown focus change); handed on to androidx.media3.common.util.Log.
package app.util.hashing

import androidx.media3.common.util.Log

object BooleanHashing {
    @JvmStatic
    fun logUnknownValue(value: Int, message: String, tag: String) {
        Log.w(tag, message + value)
    }
}
