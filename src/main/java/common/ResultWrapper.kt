package common

import app.core.base.DataResult

/**
 * The result of a remote call under the name AuthRepositoryImpl gives it: [DataResult], whose cases are
 * DataResultSuccess (`ResultWrapper.Success(data)`) and DataResultFailure (`ResultWrapper.Failure(reason)`);
 * [T] names the success's data for the reader.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ResultWrapper<T> = DataResult
