/*
 * Holds one answer to an element; every field defaults to an empty value.
 */
package app.survey.ui2

data class AnswerUI(
    @JvmField val elementId: String = "",
    val answerText: String = "",
    val answerChoiceId: String = "",
    val attributesUI: AnswerAttributesUI = AnswerAttributesUI("", "", "", "")
)
