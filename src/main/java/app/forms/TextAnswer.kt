/*
 * Answer value holding one answer string, printed with a Text prefix.
 */
package app.forms

data class TextAnswer(
    val id: Int, val answer: String
) : Answer() {
    override fun toString(): String = "Text(id=$id, answer=$answer)"
}
