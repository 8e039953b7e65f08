package app.common

import androidx.recyclerview.widget.RecyclerView

/**
 * What a forms v2 options list calls when an option is checked or unchecked (kind 5: a multiple selection row): the
 * option's selection is toggled and the question's row [holder] is bound again, so its answer and error state follow.
 */
class HolderCallback(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
) : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? {
        (option as? form.ui.AnswerOption)?.let { it.selected = !it.selected }
        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
        return Unit
    }
}
