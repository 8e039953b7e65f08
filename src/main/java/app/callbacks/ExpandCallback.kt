package app.callbacks

import androidx.core.view.isVisible
import app.stream.adapter.AnnouncementViewHolder
import app.stream.adapter.AssignmentViewHolder

/**
 * The "see more" label of the stream cards, told the line count of the card's text once it is laid
 * out: shown only when the text is longer than its collapsed lines. 19: an announcement card, 20: an
 * assignment card (its instructions).
 */
class ExpandCallback(private val kind: Int, private val holder: Any) : (Any?) -> Any? {
    override fun invoke(lineCount: Any?): Any? {
        val lines = lineCount as Int
        when (kind) {
            19 -> with((holder as AnnouncementViewHolder).binding) { tvSeeMore.isVisible = lines > tvStatus.collapsedMaxLines }
            20 -> with((holder as AssignmentViewHolder).binding) { tvSeeMore.isVisible = lines > tvInstructions.collapsedMaxLines }
        }
        return Unit
    }
}
