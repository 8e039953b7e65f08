/*
 * Drives the social login WebView. It swaps the portal sign-in page for the stored socialLoginUrl,
 * saves the token and refresh token found in URL query parameters to the view model, and turns
 * HTTP failures into error messages. firstPageLoad is set when the sign-in page is intercepted and
 * cleared after the first Google or Microsoft page finishes, so history is cleared once per
 * attempt. Safe Browsing hits go back to safety where the feature is supported.
 */
package app.auth.countryselector

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Toast
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import com.branelor.chippewahillsmi.R
import urls.UrlUtils

class LoginWebViewClient(private val viewModel: LoginViewModel2) : WebViewClientCompat() {
    /**
     * Must be set before the sign-in URL is intercepted, or reading it throws; LoginStateHandler
     * type 6 sets it before loading.
     */
    lateinit var socialLoginUrl: String
    private var firstPageLoad = true

    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponseCompat
    ) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY)) {
            // Passing true asks WebView to report the hit, and without the feature nothing is
            // done.
            callback.backToSafety(true)

            Toast.makeText(view.context, R.string.unsafe_web_page_block, Toast.LENGTH_LONG).show()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // A blank token counts as missing, and a missing refresh token is saved as an empty
        // string.
        UrlUtils.getParameter(url, TOKEN_KEY)?.takeIf { it.isNotBlank() }?.let {
            viewModel.dismissPrompt()
            viewModel.saveTokens(it, UrlUtils.getParameter(url, REFRESH_TOKEN_KEY) ?: "")
        }

        if ((url?.contains("google") == true || url?.contains("microsoft") == true) && firstPageLoad) {
            super.onPageFinished(view, url)
            view?.clearHistory()
            firstPageLoad = false
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        val url = request.url?.toString()
        // A failed favicon fetch never counts as a login error.
        if (url?.endsWith("/favicon.ico") == true) return

        val currentUrl = view.url

        // The checks run in order: a mobile_error parameter on the page URL comes first, then a
        // token on it, then a generic error for main-frame requests only. Other subresource
        // failures are ignored.
        if (currentUrl != null) {
            val errorMessage = UrlUtils.getParameter(currentUrl, MOBILE_ERROR_KEY)?.takeIf { it.isNotBlank() }
            if (errorMessage != null) {
                viewModel.showError(errorMessage)
                viewModel.clearWebData(view)
                viewModel.dismissPrompt()
                return
            }
        }

        if (currentUrl != null) {
            UrlUtils.getParameter(currentUrl, TOKEN_KEY)?.takeIf { it.isNotBlank() }?.let { token ->
                viewModel.dismissPrompt()
                val refreshToken = UrlUtils.getParameter(view.url, REFRESH_TOKEN_KEY) ?: ""
                viewModel.saveTokens(token, refreshToken)
                return
            }
        }

        if (!request.isForMainFrame) return
        viewModel.dismissPrompt()
        viewModel.showError(viewModel.getString(R.string.login_error))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        request.url?.toString()?.let { url ->
            return when {
                url == ID_EDUROOMS_USERS_SIGN_IN_URL -> {
                    firstPageLoad = true
                    view.loadUrl(socialLoginUrl)
                    true
                }

                // Returning true stops the WebView from loading the callback URL itself.
                url.startsWith(SIGN_IN_CALLBACK_URL) -> true
                else -> super.shouldOverrideUrlLoading(view, request.url.toString())
            }
        }
        // A request without a URL is left for the WebView to load.
        return false
    }

    companion object {
        const val LOGIN_APPRC_URL =
            "https://id.school-portal.example/oauth/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=https://id.school-portal.example/auth/portal_oidc/callback&response_type=id_token&scope=openid"
        private const val ID_EDUROOMS_USERS_SIGN_IN_URL = "https://id.school-portal.example/users/sign_in"
        private const val SIGN_IN_CALLBACK_URL =
            "https://id.school-portal.example/auth/portal_oidc/callback"
        private const val TOKEN_KEY = "auth._token.branelor"
        private const val REFRESH_TOKEN_KEY = "auth._refresh_token.branelor"
        private const val MOBILE_ERROR_KEY = "mobile_error"
    }
}
