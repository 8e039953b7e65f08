/*
 * One answer choice of a question, with whether it is picked.
 */
package app.forms

data class AnswerOption(
    val questionId: Int,
    val id: Int,
    val title: String,
    val isSelected: Boolean,
)
