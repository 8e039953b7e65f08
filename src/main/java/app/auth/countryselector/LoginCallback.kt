/*
 * Routes a WebView value callback by type. Type 0 reads the value as the Safe Browsing
 * initialization result and hands it to the login fragment, and any other type passes target and
 * the value as a string to h_2.a.
 */
package app.auth.countryselector

import android.webkit.ValueCallback
import com.branelor.auth.login.ui.LoginFragment
import com.onesignal.inAppMessages.internal.display.impl.h_2
import app.utils.AppLogger as Logger

class LoginCallback(private val type: Int, private val target: Any?) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        when (type) {
            0 -> {
                val isSafeBrowsingInitialized = value as Boolean?
                Logger.LOG.d("initialize Safe Browsing!: $isSafeBrowsingInitialized")
                // A null result is logged first and then throws here.
                val localSafeBrowsingState: Boolean = isSafeBrowsingInitialized!!
                (target as LoginFragment).onSafeBrowsingInitialized(localSafeBrowsingState)
            }

            else -> h_2.a(target as h_2, value as String?)
        }
    }
}
