package app.survey.ui

import android.view.View
import form.ui.OtherChoiceQuestion

/**
 * The clicks of a dropdown (single option) question's field (kind 0) and of its end icon (kind 1): both open or
 * close the question's list of options ([SingleOptionViewHolder.toggleChecked]).
 */
class ClickListener(
    private val holder: SingleOptionViewHolder,
    private val question: OtherChoiceQuestion,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0, 1 -> holder.toggleChecked(question)
        }
    }
}
