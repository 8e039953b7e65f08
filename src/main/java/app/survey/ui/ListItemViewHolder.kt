/*
 * Declares a view holder that keeps its binding and the form view model as properties, with no
 * behavior of its own.
 */
package app.survey.ui

import androidx.recyclerview.widget.RecyclerView.ViewHolder as v0_2
import app.binding.FormQuestionSingleChoiceItemBinding as PhoneLayoutBinding
import app.forms.callbacks.FormV2DetailsViewModel

class ListItemViewHolder(val binding: PhoneLayoutBinding, val viewModel: FormV2DetailsViewModel) : v0_2(binding.root) {
}
