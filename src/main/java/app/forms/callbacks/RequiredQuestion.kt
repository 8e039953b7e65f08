/*
 * Pairs a QuestionItem with its index; equality compares both fields.
 */
package app.forms.callbacks

import form.ui.QuestionItem

public data class RequiredQuestion(
    val questionUI: QuestionItem,
    public val index: Int,
)
