/*
 * Carries a request's attempt number and its nullable previous response code as a value that is
 * compared and hashed on both.
 */
package network2

class RequestExecutionContext(
    val attemptNumber: Int,
    val previousResponseCode: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestExecutionContext) return false
        if (attemptNumber != other.attemptNumber) return false
        if (previousResponseCode != other.previousResponseCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attemptNumber.hashCode()
        // A null code adds 0: attempt 1 with null hashes to 31, and attempt 2 with 500 hashes to
        // 562.
        result = 31 * result + (previousResponseCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RequestExecutionContext(attemptNumber=$attemptNumber, previousResponseCode=$previousResponseCode)"
    }
}
