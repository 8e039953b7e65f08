package app.core.outcome

/** Outcome of a load: [OutcomeSuccess] with its value or [OutcomeFailure]. */
sealed class Outcome<out T>

data class OutcomeSuccess<out T>(val value: T) : Outcome<T>()

class OutcomeFailure<out T> : Outcome<T>() {
    override fun equals(other: Any?): Boolean = other is OutcomeFailure<*>
    override fun hashCode(): Int = 0
    override fun toString(): String = "Failure"
}
