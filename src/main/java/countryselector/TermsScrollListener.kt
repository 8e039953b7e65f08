package countryselector

import android.view.View
import android.webkit.WebView
import com.branelor.auth.login.ui.TermsOfUseFragment

// TermsOfUseFragment: the accept button turns on once the terms were scrolled to their end.
class TermsScrollListener(private val fragment: TermsOfUseFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val webView = view as? WebView ?: return
        val contentHeight = (webView.contentHeight * webView.scale).toInt()
        if (scrollY + webView.height >= contentHeight - 1) fragment.viewModel.checked.value = true
    }
}
