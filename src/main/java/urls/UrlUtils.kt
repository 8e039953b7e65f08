package urls

import android.net.Uri

/** Reading a page address (the sign-in web flow hands its tokens back in the address LoginWebViewClient sees). */
object UrlUtils {

    /**
     * The value of the parameter [name] in [url]: from its query, else from its fragment (`#a=1&b=2`, where
     * sign-in services put tokens); null when [url] is null, has no such parameter or can't be read.
     */
    @JvmStatic
    fun getParameter(url: String?, name: String): String? {
        if (url.isNullOrEmpty()) return null
        return try {
            val uri = Uri.parse(url)
            uri.getQueryParameter(name)
                ?: uri.encodedFragment?.let { Uri.parse("?$it").getQueryParameter(name) }
        } catch (e: UnsupportedOperationException) {
            null
        }
    }
}
