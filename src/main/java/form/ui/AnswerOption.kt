/*
 * Holds one selectable answer of a question, keyed by questionId and id, with a mutable selected
 * flag that the question classes read to decide whether they are answered.
 */
package form.ui

class AnswerOption(
    val title: String,
    val questionId: Int,
    val id: Int
) {
    var selected = false

    /**
     * Equality and hashCode both include the mutable selected flag, so toggling it changes the
     * hash; an option stored in a hash-based set or map must not be toggled while it is there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerOption) return false
        return questionId == other.questionId &&
            id == other.id &&
            title == other.title &&
            selected == other.selected
    }

    override fun hashCode(): Int {
        var result = questionId.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + title.hashCode()
        return result * 31 + selected.hashCode()
    }

    override fun toString(): String =
        "AnswerOptionUI(questionId=$questionId, id=$id, title=$title, isSelected=$selected)"
}
