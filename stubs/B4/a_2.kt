// Stands in for Amplitude's Logger (the analytics SDK is not served; see amplitude/) under the short name the
// merged class app.bridge.ContentWrapper uses: a logs an error (to logcat, tag "Amplitude").
package B4

import android.util.Log

open class a_2 {
    open fun a(message: String) {
        Log.e("Amplitude", message)
    }
}
