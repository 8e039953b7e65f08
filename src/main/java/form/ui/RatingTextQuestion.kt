/*
 * Models a text question with a ratingMax and with answered and error flags that callers set; the
 * answer checks use only answerText.
 */
package form.ui

open class RatingTextQuestion(
    questionId: Int,
    title: String,
    description: String,
    required: Boolean,
    val ratingMax: Int,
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
    var answered: Boolean = false
    var hasError: Boolean = false

    /**
     * A blank answer counts as unanswered even if the answered flag is true.
     */
    override fun isAnswered(): Boolean = !answerText.isBlank()
    override fun isMissingRequired(): Boolean = required && answerText.isEmpty()
}
