/*
 * Holds a slider question row's binding and adapter; the binding root is the row.
 */
package app.form.question

import androidx.recyclerview.widget.RecyclerView
import app.binding.views.ScreenBinding

class SliderQuestionViewHolder(
    val adapter: QuestionFormAdapter,
    val binding: ScreenBinding,
) : RecyclerView.ViewHolder(binding.root)
