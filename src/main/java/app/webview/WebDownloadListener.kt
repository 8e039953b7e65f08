package app.webview

import android.webkit.DownloadListener

/**
 * A web view's download listener (DispatchLambda's web view set-up, kind 2): a file the page starts downloading is
 * handed to [onDownload] as its URL and MIME type.
 */
class WebDownloadListener(
    @JvmField val kind: Int,
    private val onDownload: (String, String) -> Unit,
) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        onDownload(url, mimetype.orEmpty())
    }
}
