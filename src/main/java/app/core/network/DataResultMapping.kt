package app.core.network

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import retrofit2.HttpException
import retrofit2.Response

/** A successful HTTP response as [DataResultSuccess] of its body, any other as [DataResultFailure] of its [HttpException]. */
fun <T> Response<T>.toDataResult(): DataResult =
    if (isSuccessful) DataResultSuccess(body()) else DataResultFailure(HttpException(this))
