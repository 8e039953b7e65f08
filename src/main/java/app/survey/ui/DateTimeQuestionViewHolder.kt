package app.survey.ui

import adapters.BaseViewHolder
import app.binding.FormQuestionDateTimeItemBinding
import app.forms.callbacks.FormV2DetailsViewModel

/** The row of a date and time question (each field opens its picker) in a forms v2 form; QuestionsAdapter binds it. */
class DateTimeQuestionViewHolder(
    val binding: FormQuestionDateTimeItemBinding,
    val viewModel: FormV2DetailsViewModel,
) : BaseViewHolder(binding.root)
