package app.survey.ui

import adapters.BaseViewHolder
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.views.PhoneLayoutBinding
import app.forms.callbacks.FormV2DetailsViewModel as FormV2ViewModel
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import com.launchdarkly.sdk.android.E_2

class PhoneViewHolder(val binding: PhoneLayoutBinding, val viewModel: FormV2ViewModel) :
    BaseViewHolder(binding.root) {

    fun showError(message: String, description: String, brandColor: String) {
        if(StringUtils.hasText(brandColor))
        {
            binding.label.setTextColor(Color.parseColor(brandColor))
            binding.phoneInput.setBoxStrokeColor(Color.parseColor(brandColor))
        }
        binding.errorInclude.root.visibility = View.VISIBLE
        binding.errorInclude.root.findViewById<TextView>(R.id.tv_error_message)
            .text = message
        binding.errorInclude.root.findViewById<ImageView>(R.id.imageView)
            .apply { contentDescription = description }
        binding.container.background =
            E_2.s(binding.root.context, R.drawable.question_error_border)
    }
    fun showInvalidPhone(brandColor: String) {
        binding.root.context.getString(R.string.not_valid_phone)
            .also { string -> showError(string, binding.root.context.getString(R.string.not_valid_phone), brandColor) }
    }
}
