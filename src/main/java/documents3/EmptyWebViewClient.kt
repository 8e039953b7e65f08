package documents3

import android.webkit.WebViewClient

/** The web client of the document preview when the document is played instead of shown as a page. */
class EmptyWebViewClient : WebViewClient()
