package app.network

import school.notifications.LoadResult

/** Outcome of a request to the school's server: [Success] with its data, or [Error] with why it failed. */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Error(val errorType: LoadResult) : NetworkResult<Nothing>()
}
