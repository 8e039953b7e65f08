package app.core.result

/** Outcome of a sync: [Success] with the data read, or [Failure]. */
sealed class Outcome<out T> {
    class Success(val data: Any?) : Outcome<Nothing>()

    class Failure : Outcome<Nothing>()
}
