package app.form.question

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentCardBinding

/** The phone number question of a rooms form (layout rooms_form_phone_number_question, binding variant 7). */
class PhoneNumberQuestionViewHolder(
    val adapter: QuestionFormAdapter,
    val binding: ContentCardBinding,
) : RecyclerView.ViewHolder(binding.layout)
