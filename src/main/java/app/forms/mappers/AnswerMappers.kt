package app.forms.mappers

import app.forms.ElementChoice
import app.forms.SelectedAnswers
import form.ui.AnswerOption

/**
 * An option of a forms v2 choice element as the question rows show it: an element choice keeps its title, question
 * and id; an option given as plain text (multiple selection elements) is shown by that text.
 */
fun Any?.toAnswerOption(): AnswerOption = when (this) {
    is AnswerOption -> this
    is ElementChoice -> AnswerOption(title, questionId, id.toIntOrNull() ?: 0)
    else -> AnswerOption(toString(), 0, toString().toIntOrNull() ?: 0)
}

/** The ids of the chosen options, as a multiple selection answer sends them. */
fun List<AnswerOption>.toSelectedAnswers(): SelectedAnswers = SelectedAnswers(ArrayList(map { it.id }))
