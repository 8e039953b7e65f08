package app.survey.ui

import adapters.BaseViewHolder
import app.binding.FormQuestionMultipleSelectItemBinding
import app.forms.callbacks.FormV2DetailsViewModel

/** The row of a forms v2 multiple selection question (a list of checkable options); QuestionsAdapter binds it. */
class MultipleSelectionViewHolder(
    val binding: FormQuestionMultipleSelectItemBinding,
    val viewModel: FormV2DetailsViewModel,
) : BaseViewHolder(binding.root)
