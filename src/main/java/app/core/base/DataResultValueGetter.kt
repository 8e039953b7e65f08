package app.core.base

// Kind 0 reads the data of a success result, any other kind the failure value.
class DataResultValueGetter(val result: DataResult, val kind: Int) : () -> Any? {
    /**
     * A kind that does not match the result's class throws ClassCastException.
     */
    override fun invoke() = when (kind) {
        0 -> (result as DataResultSuccess<*>).data
        else -> (result as DataResultFailure<*>).failure
    }
}
