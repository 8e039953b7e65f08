/*
 * Models a scale question with left and right labels and a list of choices; selection is tracked
 * by an index and an answered flag.
 */
package form.ui

class ScaleQuestion(
    questionId: Int,
    title: String,
    description: String,
    required: Boolean,
    val leftLabel: String,
    val rightLabel: String,
    val position: Int,
    val elementChoices: List<app.forms.ElementChoice>,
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
     * -1 means no choice is picked; the answer checks read answered rather than this index, so
     * setting the index alone does not mark the question answered.
     */
    var selectedIndex: Int = -1
    var answered: Boolean = false

    override fun isAnswered(): Boolean = answered
    override fun isMissingRequired(): Boolean = required && !answered
}
