package app.core.data

/** The failure reason of a data call that failed without a more precise cause (no answer, an error code, no body). */
object DefaultError {
    override fun toString(): String = "DefaultError"
}
