/*
 * Holds one news item for display and can be passed between screens as a Serializable.
 * parsedContent rewrites the HTML in content so that every iframe lacking a height gets one. It
 * uses shouldOpenFullScreen to choose the first such iframe's value.
 */
package com.branelor.media.news.ui.model

import Xl.C0
import Xl.a0
import Xl.c0
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NewsUI(
    val id: Long = 0,
    val title: String? = "",
    val content: String = "",
    val contentText: String = "",
    val timeAgo: String = "",
    val author: String = "",
    val authorAvatar: String = "",
    val coverImage: String = "",
    val link: String = "",
    val galleryImages: List<String> = emptyList()
) : Serializable {

    /**
     * Recomputed on every read. Jsoup adds html, head and body wrappers around fragments, and the
     * a0 checks below decide for each tag whether to unwrap it again. Any exception returns the
     * raw content.
     */
    val parsedContent: String
        get() = try {
            val doc = org.jsoup.Jsoup.parse(content)
            val iframeTags = doc.getElementsByTag(IFRAME)
                .filter { !it.hasAttr(HEIGHT) }

            // With no height-less iframes, the original text is returned untouched rather than
            // re-serialized.
            if (iframeTags.isEmpty()) {
                content
            } else {
                // Example: two height-less iframes with shouldOpenFullScreen true give the first
                // height 100% and the second auto; when it is false, both get auto.
                iframeTags.forEachIndexed { index, iframeTag ->
                    if (index == 0 && shouldOpenFullScreen) {
                        iframeTag.attr(HEIGHT, ONE_HUNDRED_PERCENT)
                    } else {
                        iframeTag.attr(HEIGHT, AUTO)
                    }
                }

                if (!content.a0(HTML_TAG, false)) {
                    doc.getElementsByTag(HTML).unwrap()
                }

                if (!content.a0(HEAD_TAG, false)) {
                    doc.getElementsByTag(HEAD).unwrap()
                }

                if (!content.a0(BODY_TAG, false)) {
                    doc.getElementsByTag(BODY).unwrap()
                }

                doc.html()
            }
        } catch (e: Exception) {
            content
        }

    /**
     * Empty content gives false before the two further checks run.
     */
    val shouldOpenFullScreen: Boolean
        get() = content.length > 0 &&
            content.C0(OPEN_IFRAME, false) &&
            content.c0(CLOSE_IFRAME, false)

    private companion object {
        const val IFRAME = "iframe"
        const val OPEN_IFRAME = "<iframe"
        const val CLOSE_IFRAME = "</iframe>"
        const val HEIGHT = "height"
        const val AUTO = "auto"
        const val ONE_HUNDRED_PERCENT = "100%"
        const val HTML_TAG = "<html"
        const val HEAD_TAG = "<head"
        const val BODY_TAG = "<body"
        const val HTML = "html"
        const val HEAD = "head"
        const val BODY = "body"
    }
}
