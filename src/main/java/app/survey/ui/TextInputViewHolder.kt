/*
 * View holder holding a text-item binding and the form view model, with no methods of its own.
 */
package app.survey.ui

import adapters.BaseViewHolder
import app.binding.FormQuestionTextItemBinding as PhoneLayoutBinding
import app.forms.callbacks.FormV2DetailsViewModel

class TextInputViewHolder(
    val binding: PhoneLayoutBinding,

    val viewModel: FormV2DetailsViewModel,
) : BaseViewHolder(binding.root) {

}
