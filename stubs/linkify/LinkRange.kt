// Stand-in for androidx.core.text.util.LinkifyCompat's private LinkSpec (the release build kept it under this
// short name): one link found in a text - its URL, its range, and the span already there for it if any.
package linkify

import android.text.style.URLSpan

class LinkRange {
    @JvmField var span: URLSpan? = null
    @JvmField var url: String? = null
    @JvmField var start: Int = 0
    @JvmField var end: Int = 0
}
