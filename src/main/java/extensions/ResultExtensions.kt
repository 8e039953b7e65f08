package extensions

import app.data.Result

/** True when the result is an [Result.Error]. */
fun Result<*>.isError(): Boolean = this is Result.Error

/** True when the result is a [Result.Success]. */
fun Result<*>.isSuccess(): Boolean = this is Result.Success
