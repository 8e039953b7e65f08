package app.core.network

import app.chat.model2.ErrorResult
import app.chat.model2.ExceptionResult
import app.chat.model2.ResultBase
import app.chat.model2.SuccessResult
import app.chat.result.ApiError
import app.chat.result.ApiNetworkError
import app.chat.result.ApiResult
import app.chat.result.ApiSuccess
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/** Runs a server call: a 2xx answer is [ApiSuccess] of its body, any other [ApiError] of its code, a thrown error [ApiNetworkError]. */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResult<T> =
    try {
        val response = call()
        if (response.isSuccessful) ApiSuccess(response.body()) else ApiError(response.code(), response.message())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiNetworkError(e)
    }

/** Runs a server call: a 2xx answer is [SuccessResult] of its body, any other [ErrorResult] of its code, a thrown error [ExceptionResult]. */
suspend fun <T> safeResultCall(call: suspend () -> Response<T>): ResultBase =
    try {
        val response = call()
        if (response.isSuccessful) SuccessResult(response.body())
        else ErrorResult(null, response.message(), response.code())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ExceptionResult(e.message.orEmpty())
    }
