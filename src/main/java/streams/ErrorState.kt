/*
 * Failed stream state carrying an error message, printed under the label Error.
 */
package streams

data class ErrorState(val errorMessage: String) : StreamState() {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
