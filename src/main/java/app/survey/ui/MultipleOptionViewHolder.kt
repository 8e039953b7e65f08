package app.survey.ui

import adapters.BaseViewHolder
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import app.binding.FormQuestionMultipleOptionItemBinding
import app.common.HolderCallback
import app.forms.callbacks.FormV2DetailsViewModel
import app.forms.callbacks.QuestionLabelBinder
import app.forms.callbacks.RequiredQuestion
import app.selection.MultipleSelectionAdapter
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import com.launchdarkly.sdk.android.E_2
import form.ui.MultiSelectQuestion
import form.ui.NonCountedItem

/**
 * The row of a forms v2 multiple option question (several options may be checked): the counter, title and
 * description, the options list, and the required-field error when it was left unanswered.
 */
class MultipleOptionViewHolder(
    val binding: FormQuestionMultipleOptionItemBinding,
    val viewModel: FormV2DetailsViewModel,
) : BaseViewHolder(binding.root) {

    fun bind(question: MultiSelectQuestion, brandColor: String) {
        val questionCount = viewModel.brandingState.value.count { it !is NonCountedItem }
        binding.questionsCounter.text =
            itemView.resources.getString(R.string.question_counter).format(question.number, questionCount)
        binding.sectionIndicatorView.isVisible = !question.isSectionStart && StringUtils.isPositive(question.sectionIndex)
        QuestionLabelBinder.bindQuestionLabel(binding.tvQuestionTitle, question)
        binding.tvQuestionDescription.text = question.description
        if (StringUtils.isNotNullOrEmpty(brandColor)) {
            binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
        }
        val optionsAdapter = MultipleSelectionAdapter(1, brandColor, viewModel, HolderCallback(5, this))
        optionsAdapter.submitList(question.options)
        binding.options.adapter = optionsAdapter
        val missing = viewModel.formState.value?.contains(RequiredQuestion(question, bindingAdapterPosition)) == true
        binding.requiredFieldLabel.root.visibility = if (missing) View.VISIBLE else View.GONE
        binding.content.background = if (missing) E_2.s(binding.root.context, R.drawable.question_error_border) else null
    }
}
