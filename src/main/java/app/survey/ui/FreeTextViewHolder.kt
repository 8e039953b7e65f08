/*
 * View holder keeping a panel binding and the form view model, with no binding logic.
 */
package app.survey.ui

import adapters.BaseViewHolder
import app.binding.views.PanelBinding
import app.forms.callbacks.FormV2DetailsViewModel

class FreeTextViewHolder(
    val binding: PanelBinding,

    val viewModel: FormV2DetailsViewModel,
) : BaseViewHolder(binding.root) {

}
