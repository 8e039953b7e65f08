/*
 * Models a choice question whose answer is reported as the id of a selected option.
 */
package form.ui

class ChoiceIdQuestion(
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
        if (!required) return false
        return options.none { it.selected }
    }

    /**
     * Returns the id of the first selected option in list order, or null when none is selected;
     * with options 4 and 7 both selected it gives 4.
     */
    fun firstSelectedId(): Int? =
        options.filter { it.selected }.map { it.id }.firstOrNull()
}
