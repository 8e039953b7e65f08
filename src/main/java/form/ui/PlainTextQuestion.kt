/*
 * Models a free-text question with a rating value; its answer state is the typed answerText.
 */
package form.ui

open class PlainTextQuestion(
    questionId: Int,
    title: String,
    description: String,
    required: Boolean,
    val rating: Int,
    pageId: Int,
    order: Int
) : QuestionItem(
    questionId,
    title,
    description,
    required,
    pageId,
    false,
    order
) {
    var answerText: String = ""

    /**
     * Whitespace-only text, such as three spaces, counts as not answered.
     */
    override fun isAnswered(): Boolean = !answerText.isBlank()
    override fun isMissingRequired(): Boolean = required && answerText.isEmpty()
}
