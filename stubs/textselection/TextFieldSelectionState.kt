// Stands in for Compose foundation's internal text-field selection state (TextFieldSelectionState, the edited
// value, the selection adjustment, the handle modes and packed TextRange helpers) as the merged class
// app.adapter.TaggedAdapter reaches it in a library case (a drag that moves the selection, then the handle
// mode chosen from whether the new selection is collapsed). Compose keeps the real ones internal and no app
// code builds this case: plain holders of the members called. A packed range holds start (high 32 bits) and
// end (low 32 bits).
package textselection

/** The edited text with its current selection. */
class EditValue(@JvmField val text: CharSequence, @JvmField var selection: Long)

/** How a raw selection is widened (to words, paragraphs...); none is applied here. */
fun interface AdjustmentStrategy {
    fun adjust(value: EditValue, selection: Long): Long
}

enum class SelectionHandleMode { Cursor, Selection }

object PackedIntRange {
    @JvmStatic
    fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
}

class TextFieldSelectionState {
    var handleMode: SelectionHandleMode = SelectionHandleMode.Cursor
        private set

    fun setHandleMode(mode: SelectionHandleMode) {
        handleMode = mode
    }

    companion object {
        /** Moves the value's selection to [range] (adjusted when an adjustment is given) and returns it. */
        @JvmStatic
        fun updateSelection(
            state: TextFieldSelectionState,
            value: EditValue?,
            range: Long,
            isStartOfSelection: Boolean,
            isStartHandle: Boolean,
            adjustment: AdjustmentStrategy?,
            allowPreviousSelectionCollapsed: Boolean,
        ): Long {
            if (value == null) return range
            val newSelection = adjustment?.adjust(value, range) ?: range
            value.selection = newSelection
            return newSelection
        }
    }
}
