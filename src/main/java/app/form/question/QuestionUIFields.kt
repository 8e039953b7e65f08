package app.form.question

import app.survey.ui2.AnswerUI
import app.survey.ui2.OptionUI
import app.survey.ui2.QuestionConfigUI
import app.survey.ui2.QuestionType
import app.survey.ui2.QuestionUI

// The names QuestionFormAdapter reads a question's option and configuration under: an option's place in the list,
// and the scale question's upper bound and its end labels.
val OptionUI.optionValue: Int get() = position
val QuestionConfigUI.maxValue: Float get() = upperBound.toFloat()
val QuestionConfigUI.minLabel: String get() = leftLabel
val QuestionConfigUI.maxLabel: String get() = rightLabel

/**
 * The choice made in a question's dropdown list (OptionsListAdapter): kept as the question's answer, toggled among
 * the answers for a multiple choice question (as AnswerClickListener does for its check boxes and radio buttons).
 */
fun FormViewModel.markDropDownClosed(adapter: QuestionFormAdapter, option: OptionUI, question: QuestionUI) {
    val answer = AnswerUI(elementId = question.id, answerChoiceId = option.id)
    if (question.questionType == QuestionType.MULTIPLE_CHOICE) toggleAnswer(answer) else saveAnswer(answer)
}
