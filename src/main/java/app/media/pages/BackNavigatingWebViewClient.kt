package app.media.pages

import android.webkit.WebView
import app.web.NavigatingWebViewClient
import kotlinx.coroutines.launch

class BackNavigatingWebViewClient : NavigatingWebViewClient() {
    var navigateBackOnPageFinished: Boolean = false

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (navigateBackOnPageFinished && view.canGoBack()) {
            navigator.scope.launch { navigator.onNavigateBack() }
        }
        navigateBackOnPageFinished = false
    }
}
