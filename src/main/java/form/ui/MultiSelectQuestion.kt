/*
 * Models a question in which several options may be selected at once.
 */
package form.ui

open class MultiSelectQuestion(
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

    override fun isMissingRequired(): Boolean {
        return required && selectedAnswers().selected.isEmpty()
    }

    /**
     * Builds a new list of the selected options in their original order, so edits to the returned
     * list leave options unchanged.
     */
    fun selectedAnswers(): SelectedAnswersUI =
        SelectedAnswersUI(selected = options.filter { it.selected } as ArrayList<AnswerOption>)
}
