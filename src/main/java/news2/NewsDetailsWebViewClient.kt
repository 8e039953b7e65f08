/*
 * WebView client for the news details dialog that opens links through the web view navigation
 * graph with an empty title instead of loading them in place.
 */
package news2

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.NewsDetailsDialogFragment

class NewsDetailsWebViewClient(private val fragment: NewsDetailsDialogFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        fragment.findNavController().navigate(
            R.id.webview_fragment_nav_graph,
            bundleOf(
                "url" to url,
                "title" to "",
            ),
            null,
            null
        )
        // Returning true tells the WebView not to load the URL itself.
        return true
    }
}
