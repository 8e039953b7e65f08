package app.serialization

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.data.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

// Outcome helpers: a LazyHolder outcome is a Success (with its data) or a failure (DefaultLazyHolder, Error);
// a DataResult is a DataResultSuccess or a DataResultFailure.

/** True when the outcome is a [Success]. */
fun LazyHolder?.isSuccess(): Boolean = this is Success

/** True when the outcome is not a [Success]. */
fun LazyHolder?.isFailure(): Boolean = this !is Success

/** True when the outcome is not a [Success]. */
fun LazyHolder?.isError(): Boolean = this !is Success

/** The data of a [Success], null for any other outcome. */
fun LazyHolder?.getOrNull(): Any? = (this as? Success)?.result

/** The data of a [Success], null for any other outcome. */
fun LazyHolder?.dataOrNull(): Any? = (this as? Success)?.result

/** The data of a [Success], null for any other outcome. */
fun LazyHolder?.unwrap(): Any? = (this as? Success)?.result

/** [onSuccess] with the data of a [Success], else [onFailure] with the outcome. */
inline fun <R> LazyHolder?.fold(onSuccess: (Any?) -> R, onFailure: (LazyHolder?) -> R): R =
    if (this is Success) onSuccess(result) else onFailure(this)

/** Wraps the value in a [Success]. */
fun Any?.asSuccess(): Success = Success(this)

/** True when the result is a [DataResultSuccess]. */
fun DataResult?.isSuccess(): Boolean = this is DataResultSuccess<*>

/** True when the result is not a [DataResultSuccess]. */
fun DataResult?.isFailure(): Boolean = this !is DataResultSuccess<*>

/** True when the result is a [DataResultFailure]. */
fun DataResult?.isError(): Boolean = this is DataResultFailure<*>

/** The data of a [DataResultSuccess], else null. */
fun DataResult?.getOrNull(): Any? = (this as? DataResultSuccess<*>)?.data

/** The data of a [DataResultSuccess], else null. */
fun DataResult?.dataOrNull(): Any? = (this as? DataResultSuccess<*>)?.data

/** The data of a [DataResultSuccess], else null. */
fun DataResult?.unwrap(): Any? = (this as? DataResultSuccess<*>)?.data

/** Each outcome as the data of a [Success], or null. */
fun Flow<LazyHolder?>.mapData(): Flow<Any?> = map { it.unwrap() }

/** Each outcome as the data of a [Success], or null. */
fun Flow<LazyHolder?>.flowResult(): Flow<Any?> = map { it.unwrap() }

/** The data of the [Success] outcomes only. */
fun Flow<LazyHolder?>.filterSuccess(): Flow<Any?> = filterIsInstance<Success>().map { it.result }

/** Each value as [Result.Success], [Result.Loading] first, and a [Result.Error] if the flow fails. */
fun <T> Flow<T>.asResult(): Flow<Result<T>> =
    map<T, Result<T>> { Result.Success(it) }
        .onStart { emit(Result.Loading) }
        .catch { emit(Result.Error(it)) }

/** The value of a successful [kotlin.Result], else null (AuthHeaderInterceptor reads the signed-in user's tokens so). */
fun <T> kotlin.Result<T>.unwrap(): T? = getOrNull()
