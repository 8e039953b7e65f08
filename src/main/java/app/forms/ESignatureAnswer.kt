/*
 * Answer value pairing the answer string with acceptedAt, printed with an ESignature prefix.
 */
package app.forms

data class ESignatureAnswer(val id: Int, val answer: String, val acceptedAt: String) : Answer() {
    override fun toString(): String = "ESignature(id=$id, answer=$answer, acceptedAt=$acceptedAt)"
}
