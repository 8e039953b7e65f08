/*
 * Binds an e-signature question row: the counter, section marker, title and brand colors, then the
 * acceptance state from viewModel.pendingRequests, the signature text with its watcher, and the
 * required-question error state. The row's EditText gets a QuestionTextWatcher of kind 0, which
 * writes typed text back into the bound ESignatureQuestion.
 */
package app.survey.ui

import adapters.BaseViewHolder
import android.view.View
import app.attachments.ActionClickListener
import app.binding.FormQuestionEsignatureItemBinding as PanelBinding
import app.forms.callbacks.FormV2DetailsViewModel
import app.forms.callbacks.QuestionLabelBinder
import app.forms.callbacks.RequiredQuestion
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import com.launchdarkly.sdk.android.E_2
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ImageSpan
import form.ui.EsignatureAcceptance
import form.ui.ESignatureQuestion
import form.ui.NonCountedItem

class QuestionViewHolder(
    val binding: PanelBinding,

    val viewModel: FormV2DetailsViewModel,
) : BaseViewHolder(binding.root) {

    /**
     * Kept so the next bind can detach it; otherwise a recycled holder would keep writing into the
     * previously bound question.
     */
    private var textWatcher: QuestionTextWatcher? = null

    fun bind(item: ESignatureQuestion, brandColor: String) {
        val questionCount = viewModel.formFields.value.count { it !is NonCountedItem }

        binding.dateView.text = itemView.resources.getString(R.string.question_counter).format(
            item.number,
            questionCount
        )
        binding.sectionIndicatorView.visibility =
            if (!item.isSectionStart && StringUtils.isPositive(item.sectionIndex)) View.VISIBLE else View.GONE
        QuestionLabelBinder.bindQuestionLabel(binding.tvQuestionTitle, item)
        binding.footerView.text = item.title

        if (StringUtils.isNotNullOrBlank(brandColor)) {
            binding.dateView.setTextColor(Color.parseColor(brandColor))
            binding.fab.setBoxStrokeColor(Color.parseColor(brandColor))
            binding.weekView.setBackgroundColor(Color.parseColor(brandColor))
        }


        // Finds the acceptance for this question id; if there is none, a default
        // EsignatureAcceptance is used and is not added to pendingRequests here.
        val eSignatureAcceptance = viewModel.pendingRequests.find {
            it.questionId == item.id
        }?: EsignatureAcceptance()


        // Stores the row's current position on the acceptance, so a stored entry carries the
        // latest position.
        eSignatureAcceptance.questionPosition = bindingAdapterPosition

        if (eSignatureAcceptance.accepted) {
            binding.weekView.visibility = View.GONE
            binding.fab.visibility = View.VISIBLE

            val approveIcon = ImageSpan(binding.root.context, R.drawable.ic_approve)

            // Two spaces are prefixed and the first is replaced by the approve icon span, leaving
            // one space between the icon and the text.
            val typeSpannableText = SpannableString("  " + binding.dayView.text)
            typeSpannableText.setSpan(approveIcon, 0, 1, 0)
            binding.dayView.text = typeSpannableText
        } else {
            binding.weekView.visibility = View.VISIBLE
            binding.fab.visibility = View.GONE
        }

        item.acceptedAt = eSignatureAcceptance.acceptedAt


        // The old watcher is removed before setText, so restoring this item's signature does not
        // pass through a watcher holding a different question.
        textWatcher?.let { binding.etAnswerResponse.removeTextChangedListener(it) }
        if (StringUtils.isNotNullOrBlank(item.signature)) {
            binding.etAnswerResponse.setText(item.signature)
        } else {
            binding.etAnswerResponse.setText("")
        }

        // Added after setText, so the restored text does not trigger the watcher's font or error
        // changes.
        val watcher = QuestionTextWatcher(0, this, item)
        textWatcher = watcher
        binding.etAnswerResponse.addTextChangedListener(watcher)
        binding.weekView.setOnClickListener(ActionClickListener(5, this, item))


        // This error holder and border are also cleared by the watcher once a non-empty signature
        // is typed.
        viewModel.requiredQuestions.value?.let { it ->
            if (it.contains(RequiredQuestion(item, adapterPosition))) {
                binding.holder.root.visibility = View.VISIBLE
                binding.button.background =
                    E_2.s(binding.root.context, R.drawable.question_error_border)
            } else {
                binding.holder.root.visibility = View.GONE
                binding.button.background = null
            }
        }
    }
}
