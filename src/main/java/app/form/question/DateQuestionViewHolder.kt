/*
 * Holds a date question row's binding and adapter; the binding's root layout, cast to
 * ConstraintLayout, becomes the row view.
 */
package app.form.question

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.RecordAudioBinding

class DateQuestionViewHolder(
    val adapter: QuestionFormAdapter,
    val binding: RecordAudioBinding,
) : RecyclerView.ViewHolder(binding.rootLayout as ConstraintLayout)
