/*
 * Shows the terms HTML in the fragment's web view. For each new document it parses the markup with
 * Jsoup, removes the head styles and two body classes, and loads the result as base64 data.
 * collectLatest drops a render still in progress when newer text arrives.
 */
package app.auth.countryselector

import android.util.Base64
import android.webkit.WebView
import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun TermsOfUseFragment.observeTerms() {
    viewModel.text.collectLatest { html ->
        val doc = org.jsoup.Jsoup.parse(html)
        // strip the embedded styles and the body classes before showing the document
        doc.head().select("style").remove()
        doc.body().removeClass("c20")
        doc.body().removeClass("c22"
        )
        val htmlData: String = doc.html()
        // Base64 lets loadData take the markup with the "base64" encoding argument rather than as
        // raw text.
        val base64: String = Base64.encodeToString(htmlData.toByteArray(), Base64.NO_PADDING)
        // When binding is null, for example once the view is gone, the document is dropped.
        binding?.run {
            (tertiaryView as WebView).loadData(base64, "text/html; charset=utf-8", "base64")
        }
    }
}
