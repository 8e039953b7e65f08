/*
 * Answer value wrapping a SelectedAnswers object, printed with a MultipleSelection prefix.
 */
package app.forms

data class MultipleSelectionAnswer(
    val id: Int, val answer: SelectedAnswers
) : Answer() {
    override fun toString(): String = "MultipleSelection(id=$id, answer=$answer)"
}
