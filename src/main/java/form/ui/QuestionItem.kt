package form.ui

/** A question of a form (forms v2); each kind of question says when it is answered. */
abstract class QuestionItem(
    val questionId: Int,
    val title: String,
    val description: String,
    val required: Boolean,
    val pageId: Int,
    var hidden: Boolean,
    val order: Int,
) {
    val id: Int
        get() = questionId

    /** The text shown above the question. */
    val label: String
        get() = title

    val isRequired: Boolean
        get() = required

    /** The question's number in the form ("question N of M"), the element number it was mapped from. */
    val number: Int
        get() = order

    /** The section the question belongs to (its page); negative when it is in none. */
    val sectionIndex: Int
        get() = pageId

    /** Whether the question is the first of its section (the mapper sets it; the section's divider is then not shown). */
    var isSectionStart: Boolean = false

    /** The same, by the names other holders read it. */
    val isSection: Boolean
        get() = isSectionStart

    val isFirstInSection: Boolean
        get() = isSectionStart

    abstract fun isAnswered(): Boolean

    abstract fun isMissingRequired(): Boolean
}
