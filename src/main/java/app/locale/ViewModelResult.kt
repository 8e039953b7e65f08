package app.locale

/** The outcome of a use case a view model calls: [Success] with its data, or [Failure] with what went wrong. */
sealed class ViewModelResult<out T> {
    data class Success<out T>(val data: T) : ViewModelResult<T>()

    data class Failure(val error: Any? = null) : ViewModelResult<Nothing>()
}
