package app.survey.ui

import adapters.BaseViewHolder
import app.binding.FormQuestionTimeItemBinding
import app.forms.callbacks.FormV2DetailsViewModel

/** The row of a time question (the time field opens a time picker) in a forms v2 form; QuestionsAdapter binds it. */
class TimeQuestionViewHolder(
    val binding: FormQuestionTimeItemBinding,
    val viewModel: FormV2DetailsViewModel,
) : BaseViewHolder(binding.root)
