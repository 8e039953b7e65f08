// Stand-in for androidx.core.text.util.LinkifyCompat's private helpers (the release build kept them under this
// short name): gathering the links a pattern finds in a text, and the order links are compared in
// (by start, then the longer first). Matching hands on to java.util.regex and android.text.util.Linkify.
package linkify

import android.text.Spannable
import android.text.util.Linkify
import java.util.Locale
import java.util.regex.Pattern

object LinkifyHelper {

    @JvmField
    val spanComparator: Comparator<LinkRange> = Comparator { a, b ->
        when {
            a.start < b.start -> -1
            a.start > b.start -> 1
            a.end < b.end -> 1
            a.end > b.end -> -1
            else -> 0
        }
    }

    @JvmStatic
    fun gatherLinks(
        links: MutableList<LinkRange>,
        text: Spannable,
        pattern: Pattern,
        schemes: Array<String>,
        matchFilter: Linkify.MatchFilter?,
    ) {
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            if (matchFilter == null || matchFilter.acceptMatch(text, start, end)) {
                links.add(LinkRange().apply {
                    url = makeUrl(matcher.group(0) ?: "", schemes)
                    this.start = start
                    this.end = end
                })
            }
        }
    }

    // The URL with its scheme: a known scheme is written in the case given, a missing one is added.
    private fun makeUrl(url: String, schemes: Array<String>): String {
        for (scheme in schemes) {
            if (url.regionMatches(0, scheme, 0, scheme.length, ignoreCase = true)) {
                return if (url.regionMatches(0, scheme, 0, scheme.length)) url else scheme + url.substring(scheme.length)
            }
        }
        return if (schemes.isNotEmpty()) schemes[0].lowercase(Locale.ROOT) + url else url
    }
}
