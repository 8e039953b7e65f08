/*
 * Holder that pairs a QuestionFormAdapter with its binding. The binding's root must be a
 * ConstraintLayout, or construction fails.
 */
package app.form.question

import adapters.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FormQuestionSingleSelectItemBinding

class FormSectionViewHolder(
    val adapter: QuestionFormAdapter,
    val binding: FormQuestionSingleSelectItemBinding
) : BaseViewHolder(binding.root as ConstraintLayout)
