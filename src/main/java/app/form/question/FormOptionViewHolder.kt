/*
 * Row holder for QuestionFormAdapter. Its binding root must be a ConstraintLayout, or construction
 * throws.
 */
package app.form.question

import adapters.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.views.RecordAudioBinding

class FormOptionViewHolder(
    val adapter: QuestionFormAdapter,
    val binding: RecordAudioBinding
) : BaseViewHolder(binding.root as ConstraintLayout)
