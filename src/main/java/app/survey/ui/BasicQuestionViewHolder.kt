/*
 * Declares a view holder over the binding's root; the view model argument is accepted but not kept
 * as a property.
 */
package app.survey.ui

import androidx.recyclerview.widget.RecyclerView.ViewHolder as v0_2
import app.binding.FormSectionElementItemBinding as ExpandableRowBinding
import app.forms.callbacks.FormV2DetailsViewModel

class BasicQuestionViewHolder(
    val binding: ExpandableRowBinding,
    viewModel: FormV2DetailsViewModel
) :
    v0_2(binding.root) {
}
