/*
 * Wraps the list of options returned by MultiSelectQuestion.selectedAnswers.
 */
package form.ui

data class SelectedAnswersUI(val selected: ArrayList<AnswerOption>)
