/*
 * Holds one answer to an element; the extra constructor accepts a nullable choice list and stores
 * null as an empty list.
 */
package app.elements

data class Answers(
    val elementId: String,
    val answerText: String = "",
    val elementChoiceId: String = "",
    val ranking: String = "",
    val acceptedAt: String = "",
    val questionType: String,
    val multipleChoices: List<ChoiceAnswer> = emptyList()
) {
    /**
     * The third argument lands in elementChoiceId by position; ranking and acceptedAt keep their
     * empty defaults.
     */
    constructor(elementId: String, answerText: String = "", answerChoiceId: String = "", questionType: String, answerChoices: List<ChoiceAnswer>?) :
        this(elementId, answerText, answerChoiceId, questionType = questionType, multipleChoices = answerChoices.orEmpty())
}
