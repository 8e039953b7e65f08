/*
 * Answer value holding one email string, printed with an Email prefix.
 */
package app.forms

data class EmailAnswer(val id: Int, val answer: String) : Answer() {
    override fun toString(): String = "Email(id=$id, answer=$answer)"
}
