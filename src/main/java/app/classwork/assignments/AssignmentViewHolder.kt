package app.classwork.assignments

import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.ExpandableTextView
import app.databinding.AssignmentListItemBinding
import adapters.BaseViewHolder
import android.view.View

public class AssignmentViewHolder(val adapter: AssignmentListAdapter, public val binding: AssignmentListItemBinding) : BaseViewHolder(binding.card) {

    init {
        // These listeners are set once per holder and capture the holder, not the item;
        // onBindViewHolder does not replace them.
        binding.bCollapse.setOnClickListener(RefreshAccessToken(this, 0))
        binding.tvInstructions.setOnClickListener(RefreshAccessToken(this, 1))
        binding.attachments.setOnClickListener(RefreshAccessToken(this, 2))
        binding.tvSeeMore.setOnClickListener(RefreshAccessToken(this, 3))
    }

    /** Loads the classwork list again after a failed load (the item's retry). */
    fun retry() = adapter.retry()

    /**
     * Toggles the attachments and the instructions together, so both are always flipped in the
     * same step.
     */
    fun refreshCollapseState() {
        val b = binding
        ExpandableAttachmentList.toggleCollapsed(b.attachments as ExpandableAttachmentList)
        val tvInstructions: ExpandableTextView = b.tvInstructions as ExpandableTextView
        tvInstructions.toggleExpansion()
        val tvSeeMore = b.tvSeeMore
        val view = itemView
        // When the instructions are expanded the label is see_more, otherwise see_less, the same
        // as in onBindViewHolder.
        var text: String? = view.context.getString(R.string.see_less)
        if (tvInstructions.expanded) {
            text = null
        }
        val seeMore = view.context.getString(R.string.see_more)
        tvSeeMore.setText(text ?: seeMore)
        val expanded: Boolean = tvInstructions.expanded
        val attachmentList: ExpandableAttachmentList = b.attachments as ExpandableAttachmentList
        // This works out to expanded && !(hasMultiple && isSelectable): once expanded, the button
        // stays only for a selectable list with several attachments.
        b.bCollapse.setVisibility(if ((expanded && !attachmentList.hasMultiple) || (expanded && !attachmentList.isSelectable)) 8 else 0)
    }
}

/**
 * The layout callback of a classwork item's instructions (case 24 of the carousel/text callbacks the release build
 * merged; ExpandableTextView hands it the laid-out line count): "see more" shows when the instructions are cut.
 */
class InstructionsLayoutCallback(private val kind: Int, private val holder: AssignmentViewHolder) : (Any?) -> Any? {
    /**
     * The line count must arrive as an Int or the cast throws. The callback always returns Unit.
     */
    override fun invoke(lineCount: Any?): Any? {
        val binding = holder.binding
        // "See more" shows only when the text lays out past the collapsed limit, for example 5
        // lines against a limit of 3.
        binding.tvSeeMore.visibility =
            if ((lineCount as Int) > (binding.tvInstructions as ExpandableTextView).collapsedMaxLines) View.VISIBLE else View.GONE
        return Unit
    }
}
