package auth2

import app.coroutines.LazyHolder
import app.coroutines.Success
import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import network.toLazyHolder

/** A sign-in step that failed: [failure] is the reason the use case gave (an AuthError, a server answer...). */
class LoginFailedException(val failure: Any?) : Exception(failure.toString())

/** The use case's outcome as a [Result], the form the sign-in screen's view model reads; a failure's reason thrown as it is when it is an exception. */
fun DataResult.toResult(): Result<Any?> = when (this) {
    is DataResultSuccess<*> -> Result.success(data)
    is DataResultFailure<*> -> Result.failure(failure as? Throwable ?: LoginFailedException(failure))
}

/** A token call's result as the app's outcome (FetchTokenJob): a success's data as [Success], a failure as [app.coroutines.DefaultLazyHolder]. */
fun DataResult.toPayloadMapper(): LazyHolder = toLazyHolder()

/** The app's outcome as a [Result]: a [Success]'s data, any other outcome a failure. */
fun LazyHolder.toResult(): Result<Any?> =
    if (this is Success) Result.success(result) else Result.failure(LoginFailedException(this))
