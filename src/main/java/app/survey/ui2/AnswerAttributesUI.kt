/*
 * Holds the date and time format strings for displaying and storing an answer.
 */
package app.survey.ui2

data class AnswerAttributesUI(
    val displayDateFormat: String,
    val displayTimeFormat: String,
    val answerDateFormat: String,
    val answerTimeFormat: String
)
