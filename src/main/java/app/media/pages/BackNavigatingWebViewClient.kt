/*
 * WebView client that, when flagged, steps back one history entry after the next page finishes
 * loading.
 */
package app.media.pages

import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient as NavigatingWebViewClient

class BackNavigatingWebViewClient : NavigatingWebViewClient() {
    var navigateBackOnPageFinished: Boolean = false

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (navigateBackOnPageFinished && view.canGoBack()) {
            navigator.navigateBack()
        }
        // Reset even when no back step was possible, so the flag only applies to a single page
        // load.
        navigateBackOnPageFinished = false
    }
}
