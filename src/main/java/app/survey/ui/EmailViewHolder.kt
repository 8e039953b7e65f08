/*
 * Shows the error state of an email question row. showError tints the counter and box stroke,
 * reveals the required-field label with a message and icon description, and swaps in the error
 * border. showInvalidEmail supplies the invalid-email string to it. QuestionTextWatcher kind 1
 * later hides the label and clears the border when the user edits.
 */
package app.survey.ui

import adapters.BaseViewHolder
import android.view.View
import app.binding.FormQuestionEmailItemBinding as PhoneLayoutBinding
import app.forms.callbacks.FormV2DetailsViewModel
import app.utils.StringUtils
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.branelor.chippewahillsmi.R
import com.launchdarkly.sdk.android.E_2

class EmailViewHolder(
    val binding: PhoneLayoutBinding,

    val viewModel: FormV2DetailsViewModel,
) : BaseViewHolder(binding.root) {

    fun showError(errorMessage: String?, contentDescription: String?, primaryColor: String?) {
        // primaryColor must be a string that Color.parseColor accepts, such as #1A73E8; a null or
        // blank value skips the tinting and leaves the current colors.
        if (StringUtils.isNotNullOrBlank(primaryColor)) {

            binding.questionsCounter.setTextColor(Color.parseColor(primaryColor))
            binding.defaultTextInputLayout.setBoxStrokeColor(Color.parseColor(primaryColor))
        }
        binding.requiredFieldLabel.root.visibility = View.VISIBLE
        // Either lookup step is skipped if the label layout has no view with that id.
        binding.requiredFieldLabel.root.findViewById<TextView>(R.id.tv_error_message)
            ?.setText(errorMessage)
        binding.requiredFieldLabel.root.findViewById<ImageView>(R.id.imageView)
            ?.contentDescription = contentDescription
        binding.content.background =
            E_2.s(binding.root.context, R.drawable.question_error_border)
    }

    fun showInvalidEmail(brandColor: String) {
        showError(
            binding.root.context.getString(R.string.not_valid_email),
            binding.root.context.getString(R.string.not_valid_email),
            brandColor
        )
    }
}
