/*
 * Wraps a Throwable as a LoadResult. Equality, hash code and string form all come from that
 * throwable, so two wrappers with equal failures are equal.
 */
package school.notifications

import kotlin.Throwable as FailureReason

class FailedResult(private val failure: FailureReason) : LoadResult {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is FailedResult -> false
        else -> failure == other.failure
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

    override fun toString(): String {
        return "Failure(failure=$failure)"
    }
}
