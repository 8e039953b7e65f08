/*
 * When no logged-in user is known, clears the WebView's stored data, cookies, history, cache, form
 * data and SSL choices. It then turns cookies back on, including third-party ones for this
 * WebView.
 */
package app.auth.countryselector

import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import app.model2.AuthUser

class WebDataClearer(
    private val viewModel: LoginViewModel2,
    private val webView: WebView,
) {
    suspend operator fun invoke() {
        val isLoggedIn: AuthUser? = viewModel.getAuthUserUseCase.currentUser()
        // Wipe stored web data unless a logged-in user is known
        if (!(isLoggedIn?.isLoggedIn ?: false)) {
            WebStorage.getInstance().deleteAllData()
            val cookieManager = CookieManager.getInstance()
            // With a null callback the result of the removal is not reported; flush then writes
            // the emptied cookie store to disk.
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            webView.clearHistory()
            // Passing true also deletes cached files on disk, not only those in memory.
            webView.clearCache(true)
            webView.clearFormData()
            webView.clearSslPreferences()
        }
    }
}
