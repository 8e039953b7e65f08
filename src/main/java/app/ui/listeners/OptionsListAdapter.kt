package app.ui.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attachments.ActionClickListener
import app.form.question.FormViewModel
import app.survey.ui2.OptionUI

/**
 * The dropdown list of a rooms form's choice question (single or multiple choice shown as a dropdown): one checked
 * row per option, checked when the option is selected or already among the question's answers in [viewModel]. A
 * click toggles the option (ActionClickListener's last case), which calls [onSelected]; [onOptionSelected] then
 * gets the option as toggled, the option as clicked and how many options are selected.
 */
class OptionsListAdapter(
    val viewModel: FormViewModel,
    val questionId: String,
    private val onOptionSelected: (OptionUI, OptionUI, Int) -> Unit,
) : ListAdapter<OptionUI, RecyclerView.ViewHolder>(DIFF) {

    fun onSelected(option: OptionUI, selectedCount: Int) {
        onOptionSelected(option.copy(selected = !option.selected), option, selectedCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = getItem(position)
        val row = holder.itemView as CheckedTextView
        row.text = option.title
        row.isChecked = option.selected || isAnswered(option)
        row.setOnClickListener(ActionClickListener(29, this, option))
    }

    private fun isAnswered(option: OptionUI): Boolean =
        viewModel.answersById[questionId]?.answerChoiceId == option.id ||
            viewModel.answersByQuestionId[questionId].orEmpty().any { it.answerChoiceId == option.id }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OptionUI>() {
            override fun areItemsTheSame(oldItem: OptionUI, newItem: OptionUI) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: OptionUI, newItem: OptionUI) = oldItem == newItem
        }
    }
}
