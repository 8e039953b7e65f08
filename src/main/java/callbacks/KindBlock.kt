package callbacks

import androidx.constraintlayout.widget.ConstraintLayout
import app.attachments.ui.ConstraintAttachmentViewHolder
import com.branelor.chippewahillsmi.R
import constraints.ConstraintClearer

/**
 * A block run on a constraint set for a row ([kind] selects the row). 9: the image attachment row of a message
 * the reader sent (AttachmentsAdapter, gravity END): the image's start constraint is cleared so that the image
 * stands at the end of the row.
 */
class KindBlock(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            9 -> {
                val set = arg as ConstraintClearer
                val layout = (target as ConstraintAttachmentViewHolder).binding.root as ConstraintLayout
                set.clone(layout)
                set.clearConstraints(R.id.image_view_attachment)
                set.applyTo(layout)
            }
            else -> throw IllegalArgumentException("No block of kind $kind")
        }
    }
}
