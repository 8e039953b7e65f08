package app.core.base

/** Outcome of a data call: [DataResultSuccess] with its data or [DataResultFailure] with the reason. */
sealed class DataResult {
    companion object {
        /** `DataResult.Success(data)`, the form the remote data mappers write. */
        fun <T> Success(data: T): DataResult = DataResultSuccess(data)

        /** `DataResult.Error(reason)`, the form the remote data mappers write. */
        fun <F> Error(failure: F): DataResult = DataResultFailure(failure)

        /** `ResultWrapper.Failure(reason)`, the form AuthRepositoryImpl writes. */
        fun <F> Failure(failure: F): DataResult = DataResultFailure(failure)
    }
}
