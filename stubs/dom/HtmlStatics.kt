// Stands in for two package-private statics of jsoup that R8 made callable from the merged class
// app.adapter.TaggedAdapter (its text-extraction NodeVisitor case): TextNode.lastCharIsWhitespace and
// Element.preserveWhitespace, written as jsoup 1.18 has them on its public API.
package dom

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

object HtmlStatics {
    @JvmStatic
    fun lastCharIsWhitespace(sb: StringBuilder): Boolean = sb.isNotEmpty() && sb[sb.length - 1] == ' '

    /** Whether the node sits in an element (or one of its five nearest ancestors) that keeps whitespace, like pre. */
    @JvmStatic
    fun preserveWhitespace(node: Node?): Boolean {
        if (node is Element) {
            var el: Element? = node
            var i = 0
            do {
                if (el!!.tag().preserveWhitespace()) return true
                el = el.parent()
                i++
            } while (i < 6 && el != null)
        }
        return false
    }
}
