package school.notifications

/** Why a request failed ([app.network.NetworkResult.Error.errorType]); [FailedResult] wraps other reasons. */
interface LoadResult {
    /** The server doesn't know the item (or this device) the request named. */
    object NOT_FOUND : LoadResult
}
