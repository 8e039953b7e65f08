package app.auth.countryselector

import android.webkit.ValueCallback
import app.utils.AppLogger

/** Told whether the sign-in web view's session cookies were removed before the single sign-on flow starts (LoginStateHandler). */
class CookieRemovalCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(removed: Boolean?) {
        AppLogger.d("Session cookies removed: $removed")
    }
}
