/*
 * Web view client that can step back after a page loads, and that reloads a page once when it
 * finishes without a title.
 */
package webbrowser

import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient as BaseWebViewClient

class BrowserWebViewClient : BaseWebViewClient() {

    var pendingBack: Boolean = false

    private var reloadedUrl: String? = null

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (pendingBack && view.canGoBack()) {
            navigator.navigateBack()
        }
        // reloadedUrl limits this to one reload per URL, so a page that never gets a title cannot
        // loop.
        if (view.title.isNullOrEmpty() && url != reloadedUrl) {
            reloadedUrl = url
            view.reload()
        }
        pendingBack = false
    }
}
