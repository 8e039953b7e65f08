/*
 * Holds a choice question card's binding and adapter; the card layout is the row.
 */
package app.form.question

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentCardBinding

class ChoiceQuestionViewHolder(
    val adapter: QuestionFormAdapter,
    val binding: ContentCardBinding,
) : RecyclerView.ViewHolder(binding.layout)
