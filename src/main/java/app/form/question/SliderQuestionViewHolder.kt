package app.form.question

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentCardBinding

class SliderQuestionViewHolder(
    val adapter: QuestionFormAdapter,
    val binding: ContentCardBinding,
) : RecyclerView.ViewHolder(binding.rootLayout)
