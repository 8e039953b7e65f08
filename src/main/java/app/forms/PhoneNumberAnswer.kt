/*
 * Answer value holding one phone number string, printed with a PhoneNumber prefix.
 */
package app.forms

data class PhoneNumberAnswer(val id: Int, val answer: String) : Answer() {
    override fun toString(): String = "PhoneNumber(id=$id, answer=$answer)"
}
