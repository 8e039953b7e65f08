package textlinks

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

// Link movement that hands a tapped URL to [onLinkClickListener]; when it returns false (or is unset)
// the link opens as usual.
class LinkMovement : LinkMovementMethod() {

    var onLinkClickListener: ((String) -> Boolean)? = null

    // Run for a tap on the text outside any link (ExpandableTextView: a tap expands or collapses it).
    var textClickAction: (() -> Unit)? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            if (layout != null) {
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                val listener = onLinkClickListener
                if (span != null && listener != null && listener(span.url)) return true
                val action = textClickAction
                if (span == null && action != null) {
                    action()
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
