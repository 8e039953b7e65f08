/*
 * Turns a tap on an option into a stored answer; the position fixed at construction, not the
 * tapped view, chooses how it is stored.
 */
package app.form.question

import android.view.View
import app.survey.ui2.AnswerUI
import app.survey.ui2.OptionUI
import app.survey.ui2.QuestionUI

class AnswerClickListener(
    private val adapter: QuestionFormAdapter,
    private val question: QuestionUI,
    private val option: OptionUI,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Position 0 toggles the choice in the question's multi-answer list; any other position
        // replaces the question's single answer.
        when (position) {
            0 -> {
                val answer = AnswerUI(
                    elementId = question.id,
                    answerChoiceId = option.id,
                )
                adapter.viewModel.toggleAnswer(answer)
            }

            else -> {
                val answer = AnswerUI(
                    elementId = question.id,
                    answerChoiceId = option.id,
                )
                adapter.viewModel.saveAnswer(answer)
            }
        }
    }

}
