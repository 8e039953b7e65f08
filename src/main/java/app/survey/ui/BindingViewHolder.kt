/*
 * Holds a footer item's binding and the form view model, so click handlers such as
 * FormClickListener can reach both.
 */
package app.survey.ui

import adapters.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FooterElementItemBinding as ContainerBinding
import app.forms.callbacks.FormV2DetailsViewModel as FormV2ViewModel

class BindingViewHolder(val binding: ContainerBinding, val viewModel: FormV2ViewModel) :
    BaseViewHolder(binding.root as ConstraintLayout)
