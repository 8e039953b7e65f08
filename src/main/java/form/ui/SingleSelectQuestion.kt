/*
 * Models a question answered by selecting an option; it counts as answered when any option is
 * selected.
 */
package form.ui

open class SingleSelectQuestion(
    questionId: Int,
    title: String,
    description: String,
    val options: ArrayList<AnswerOption>,
    required: Boolean,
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

    override fun isAnswered(): Boolean = options.any { it.selected }

    /**
     * Reuses isAnswered, so a required question is missing exactly when no option is selected.
     */
    override fun isMissingRequired(): Boolean = required && !isAnswered()
}
