package app.chat.result

import app.chat.model2.ResultBase

/** Outcome of one call to the chat server: [ApiSuccess] with the body, [ApiError] with the HTTP code, [ApiNetworkError] when no answer came. */
sealed class ApiResult<out T>

data class ApiSuccess<out T>(val data: T?) : ApiResult<T>()

data class ApiError(val code: Int, val message: String = "") : ApiResult<Nothing>()

data class ApiNetworkError(val exception: Throwable) : ApiResult<Nothing>()

/** What the chat repository hands back: a [ResultBase] ([app.chat.model2.SuccessResult] holding a [T], or an error). */
typealias RepositoryResult<T> = ResultBase
