package app.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.binding.ListItemBinding

/**
 * The web client of the app's viewers: links the page can't open itself (mail, phone, store...) go
 * to the app that handles them; the document preview shows its progress bar while the page loads
 * and its error text when the page can't be loaded.
 */
class ViewerWebViewClient private constructor(
    private val activity: () -> Activity?,
    private val onPageLoaded: () -> Unit,
    private val binding: ListItemBinding?,
) : WebViewClient() {

    /** For a plain web view screen: [onPageLoaded] runs when a page has finished loading. */
    constructor(activity: Activity, onPageLoaded: () -> Unit) : this({ activity }, onPageLoaded, null)

    /** For the document preview, whose [binding] holds its progress bar, web view and error text. */
    constructor(fragment: Fragment, binding: ListItemBinding) : this({ fragment.activity }, {}, binding)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        return runCatching {
            activity()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
        }.isSuccess
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
        super.onPageStarted(view, url, favicon)
        binding?.let {
            it.buttonOptions.visibility = View.VISIBLE
            it.flaggedIconView.visibility = View.GONE
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        binding?.let { it.buttonOptions.visibility = View.GONE }
        onPageLoaded()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (!request.isForMainFrame) return
        binding?.let {
            it.buttonOptions.visibility = View.GONE
            view.visibility = View.GONE
            it.flaggedIconView.visibility = View.VISIBLE
        }
    }
}
