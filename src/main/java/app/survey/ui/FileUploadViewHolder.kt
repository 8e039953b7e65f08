/*
 * Binds a file-upload question row from the form view model: the question number out of the
 * counted total, the section marker, the title, brand colors, the file-limit text, an attachment
 * list and the required-question error state. Every bind builds a new AttachmentAdapter tied to
 * the current binding position and fills it with the item's attachments. The error display is
 * driven by viewModel.requiredQuestions as read at bind time.
 */
package app.survey.ui

import adapters.BaseViewHolder
import android.view.View
import app.binding.FormQuestionFileUploadBinding as RecordAudioBinding
import app.forms.callbacks.FormV2DetailsViewModel
import app.forms.callbacks.QuestionLabelBinder
import app.forms.callbacks.RequiredQuestion
import app.selection.AttachmentAdapter
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import com.launchdarkly.sdk.android.E_2
import android.graphics.Color
import app.breadcrumb.ClickHandler
import form.ui.FileUploadQuestion
import form.ui.NonCountedItem

class FileUploadViewHolder(
    val binding: RecordAudioBinding,

    val viewModel: FormV2DetailsViewModel,
) : BaseViewHolder(binding.root) {

    fun bind(item: FileUploadQuestion, brandColor: String) {
        // NonCountedItem entries are left out of the total; with 6 fields of which 2 are
        // NonCountedItem, question 3 is formatted with a total of 4.
        val questionCount = viewModel.formFields.value.count { it !is NonCountedItem }
        binding.counterView.text = itemView.resources.getString(R.string.question_counter).format(
            item.number,
            questionCount
        )
        // Shown only for rows that are not a section themselves and whose sectionIndex passes
        // StringUtils.isPositive.
        binding.sectionIndicatorView.visibility =
            if (!item.isSection && StringUtils.isPositive(item.sectionIndex)) View.VISIBLE else View.GONE
        QuestionLabelBinder.bindQuestionLabel(binding.tvQuestionTitle, item)
        binding.questionText.text = item.title

        if (StringUtils.isNotNullOrBlank(brandColor)) {
            binding.counterView.setTextColor(Color.parseColor(brandColor))
            binding.addButton.setBackgroundColor(Color.parseColor(brandColor))
            binding.addButton.setTextColor(Color.WHITE)
        }
        // maxFiles selects the plural form, then maxFiles and maxLength fill the format arguments
        // in that order.
        binding.limitText.text = binding.root.resources.getQuantityString(
            R.plurals.max_files,
            viewModel.maxFiles,
            viewModel.maxFiles,
            viewModel.maxLength
        )
        binding.addButton.setOnClickListener(ClickHandler(6, this))

        binding.filesList.adapter = AttachmentAdapter(
            viewModel,
            bindingAdapterPosition,
        ).apply { submitList(item.attachments) }

        // The lookup uses a RequiredQuestion built from this item and its adapter position, so an
        // entry must match both, as RequiredQuestion's equality defines.
        viewModel.requiredQuestions.value?.let { it ->
            if (it.contains(RequiredQuestion(item, adapterPosition))) {
                if (StringUtils.isNotNullOrBlank(brandColor)) {
                    binding.counterView.setTextColor(Color.parseColor(brandColor))
                }
                binding.errorBinding.root.visibility = View.VISIBLE
                binding.containerView.background =
                    E_2.s(binding.root.context, R.drawable.question_error_border)
            } else {
                binding.errorBinding.root.visibility = View.GONE
                binding.containerView.background = null
            }
        }
    }
}
