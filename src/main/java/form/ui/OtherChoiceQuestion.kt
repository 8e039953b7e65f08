/*
 * Models a choice question that also carries answered and visibility flags set from outside; the
 * answer checks look only at option selection.
 */
package form.ui

class OtherChoiceQuestion(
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
    /**
     * Not read by isAnswered or isMissingRequired, which rely on the options' selected flags
     * instead.
     */
    var answered: Boolean = false
    var isVisible: Boolean = false

    override fun isAnswered(): Boolean = options.any { it.selected }

    override fun isMissingRequired(): Boolean {
        if (!required) return false
        return options.none { it.selected }
    }
}
