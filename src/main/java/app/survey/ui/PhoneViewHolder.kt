/*
 * Shows a validation error on a phone question row. It applies the brand colour to the counter and
 * box stroke, shows the required label with a message and an image description, and puts an error
 * border on the content.
 */
package app.survey.ui

import adapters.BaseViewHolder
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.FormQuestionPhoneItemBinding as PhoneLayoutBinding
import app.forms.callbacks.FormV2DetailsViewModel as FormV2ViewModel
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import com.launchdarkly.sdk.android.E_2

class PhoneViewHolder(val binding: PhoneLayoutBinding, val viewModel: FormV2ViewModel) :
    BaseViewHolder(binding.root) {

    fun showError(message: String, description: String, brandColor: String) {
        // Color.parseColor throws IllegalArgumentException on a malformed non-blank brandColor. A
        // blank one leaves the default colours.
        if(StringUtils.hasText(brandColor))
        {
            binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
            binding.phoneTextInputLayout.setBoxStrokeColor(Color.parseColor(brandColor))
        }
        binding.requiredFieldLabel.root.visibility = View.VISIBLE
        binding.requiredFieldLabel.root.findViewById<TextView>(R.id.tv_error_message)
            ?.text = message
        binding.requiredFieldLabel.root.findViewById<ImageView>(R.id.imageView)
            ?.apply { contentDescription = description }
        binding.content.background =
            E_2.s(binding.root.context, R.drawable.question_error_border)
    }
    fun showInvalidPhone(brandColor: String) {
        // The not_valid_phone string serves as both the visible message and the icon's content
        // description.
        binding.root.context.getString(R.string.not_valid_phone)
            .also { string -> showError(string, binding.root.context.getString(R.string.not_valid_phone), brandColor) }
    }
}
