/*
 * Html.TagHandler that replaces iframe elements with their src URL and adds a bullet for one list
 * pattern. The one-element cursor array is shared with the caller and records how far the raw text
 * has been scanned, so each tag search starts after the previous tag.
 */
package app.ui.helpers

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

internal class IframeTagHandler(
    private val text: CharSequence,
    private val cursor: IntArray
) : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, editable: Editable, xmlReader: XMLReader) {
        if (tag == "iframe") {
            if (opening) {
                val startTag = "<$tag"
                val indexStartTag = text.indexOf(startTag, cursor[0]) + startTag.length
                val indexEndTag = text.indexOf(">", indexStartTag) + 1
                val attributes = text.subSequence(indexStartTag, indexEndTag).toString().split(" ")
                val src = attributes.firstOrNull { it.startsWith("src") }?.substringAfter("=")?.trim()?.trim('"', '\'', '>').orEmpty()
                if (src.isNotBlank()) {
                    editable
                        .append(" ")
                        .append(src)
                }
                // The cursor moves past the closing '>', so the next iframe search skips this tag.
                cursor[0] = indexEndTag
            } else {
                // close tag </iframe>
                val startTag = "<$tag>"
                val indexStartTag = text.indexOf(startTag, cursor[0])
                cursor[0] = indexStartTag + startTag.length
            }
        }else if(tag == "html" && text.contains("<ul><li><br>") && opening){
            editable.append("\n\t\u2022")
        }
    }

}
