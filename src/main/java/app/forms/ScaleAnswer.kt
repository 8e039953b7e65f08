/*
 * Answer value storing its answer as a string, printed with a Scale prefix.
 */
package app.forms

data class ScaleAnswer(val id: Int, val answer: String) : Answer() {
    override fun toString(): String = "Scale(id=$id, answer=$answer)"
}
