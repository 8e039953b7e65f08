package app.auth.countryselector

import android.util.Base64
import android.webkit.WebView
import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun TermsOfUseFragment.observeTerms() {
    viewModel.termsHtml.collectLatest { html ->
        val doc = a.a_2.y(html)
        // strip the embedded styles and the body classes before showing the document
        doc.Z().T("style").b()
        doc.X().S("c20")
        doc.X().S("c22"
        )
        val htmlData: String = doc.N()
        val base64: String = Base64.encodeToString(htmlData.toByteArray(), Base64.NO_PADDING)
        binding?.run {
            (tertiaryView as WebView).loadData(base64, "text/html; charset=utf-8", "base64")
        }
    }
}
