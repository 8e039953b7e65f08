package app.survey.ui

import adapters.BaseViewHolder
import app.binding.FormQuestionDateItemBinding
import app.forms.callbacks.FormV2DetailsViewModel

/** The row of a date question (the date field opens a date picker) in a forms v2 form; QuestionsAdapter binds it. */
class DateQuestionViewHolder(
    val binding: FormQuestionDateItemBinding,
    val viewModel: FormV2DetailsViewModel,
) : BaseViewHolder(binding.root)
