/*
 * Pairs a single-select question item's binding with the form view model for use by adapter code.
 */
package app.survey.ui

import adapters.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FormQuestionSingleSelectItemBinding
import app.forms.callbacks.FormV2ViewModel

class ItemViewHolder(
    val binding: FormQuestionSingleSelectItemBinding,
    val viewModel: FormV2ViewModel
) :
    BaseViewHolder(binding.root as ConstraintLayout)
