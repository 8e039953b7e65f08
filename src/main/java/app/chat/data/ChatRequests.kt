package app.chat.data

import app.chat.model2.ErrorResult
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.ResultBase
import app.chat.model2.SuccessResult
import app.chat.model2.SuccessWithStringRes
import app.core.network.safeResultCall
import retrofit2.Response

/**
 * The chat repository's helpers' way to run a server call (the release build filed it under app.mappers.ModelUtils,
 * a class R8 merged with unrelated helpers): [executeRequest] as a [ResultBase], [executeRequestSimple] as a
 * [FormsStatus] (success with the body, or error with the server's message and code).
 */
object ChatRequests {
    suspend fun <T> executeRequest(call: suspend () -> Response<T>): ResultBase = safeResultCall(call)

    suspend fun <T> executeRequestSimple(call: suspend () -> Response<T>): FormsStatus =
        when (val result = safeResultCall(call)) {
            is SuccessResult -> SuccessWithStringRes(result.data)
            is ErrorResult -> ErrorWithStringRes(result.data, result.message, result.errorCode)
            else -> ErrorWithStringRes(null, result.message, result.errorCode)
        }
}
