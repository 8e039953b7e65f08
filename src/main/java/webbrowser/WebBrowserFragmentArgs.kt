package webbrowser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** Navigation arguments of WebBrowserFragment (web_browser_nav_graph): the page's title and address. */
data class WebBrowserFragmentArgs(
    val title: String,
    val url: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebBrowserFragmentArgs {
            bundle.classLoader = WebBrowserFragmentArgs::class.java.classLoader
            val title = requireNotNull(if (bundle.containsKey("title")) bundle.getString("title") else null) {
                "Required argument \"title\" is missing and does not have an android:defaultValue"
            }
            val url = requireNotNull(if (bundle.containsKey("url")) bundle.getString("url") else null) {
                "Required argument \"url\" is missing and does not have an android:defaultValue"
            }
            return WebBrowserFragmentArgs(title, url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebBrowserFragmentArgs {
            val title = requireNotNull(savedStateHandle.get<String>("title")) {
                "Required argument \"title\" is missing and does not have an android:defaultValue"
            }
            val url = requireNotNull(savedStateHandle.get<String>("url")) {
                "Required argument \"url\" is missing and does not have an android:defaultValue"
            }
            return WebBrowserFragmentArgs(title, url)
        }
    }
}
