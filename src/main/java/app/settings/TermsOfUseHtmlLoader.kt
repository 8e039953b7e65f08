/*
 * Cleans the terms-of-use HTML with Jsoup by dropping the head's style elements and two body
 * classes. It then loads the result into the fragment's WebView as base64 data.
 */
package app.settings

import android.util.Base64
import com.branelor.media.settings.ui.ConsultTermsOfUseFragment
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class TermsOfUseHtmlLoader(private val fragment: ConsultTermsOfUseFragment) {
    suspend fun load(result: String) {
        val removeBackground = { doc: Document ->
            doc.apply {
                head().select("style").remove()
                body().removeClass("c20")
                body().removeClass("c22")
            }
        }

        val html = removeBackground(Jsoup.parse(result))

        val htmlContent = html.html()

        val data = htmlContent.toByteArray(Charsets.UTF_8)
        val encodedString: String = Base64.encodeToString(data, Base64.NO_PADDING)

        // Without a binding or WebView, nothing is loaded.
        fragment.binding?.webView?.loadData(encodedString, "text/html; charset=utf-8", "base64")
    }
}
