package app.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import com.branelor.core.ui.webview.WebViewFragment

/** The arguments of the in-app web view screen (WebViewFragment reads "url" and "title"), as the settings' help page builds them. */
object WebViewScreenFactory {
    fun create(url: String, title: String): Bundle = bundleOf("url" to url, "title" to title)
}

/** The web view screen's argument builder, under the name the help page launcher reads it by. */
val WebViewFragment.Companion.SCREEN_FACTORY: WebViewScreenFactory get() = WebViewScreenFactory
