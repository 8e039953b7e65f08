package app.classwork.assignments

import android.view.View
import com.branelor.core.ui.customviews.ExpandableTextView

/**
 * The layout callback of a classwork item's instructions (case 24 of the carousel/text callbacks the release build
 * merged; ExpandableTextView hands it the laid-out line count): "see more" shows when the instructions are cut.
 */
class InstructionsLayoutCallback(private val kind: Int, private val holder: AssignmentViewHolder) : (Any?) -> Any? {
    override fun invoke(lineCount: Any?): Any? {
        val binding = holder.binding
        binding.tvSeeMore.visibility =
            if ((lineCount as Int) > (binding.tvInstructions as ExpandableTextView).collapsedMaxLines) View.VISIBLE else View.GONE
        return Unit
    }
}
