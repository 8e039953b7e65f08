/*
 * Failed translation result carrying a message, printed under the label Error.
 */
package streams

data class ErrorResult(val message: String) : TranslationResult() {
    override fun toString(): String = "Error(message=$message)"
}
