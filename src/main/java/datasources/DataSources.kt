package datasources

import datarequests.DataRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The data sources whose suspending loads FeedRenderer (cases 11 to 13) starts with the caller's continuation:
// each companion's function runs the source's load on that continuation (the result, or COROUTINE_SUSPENDED).

/** Loads what one request asks for. */
interface RemoteDataSource {
    suspend fun fetch(request: DataRequest): Any?

    companion object {
        fun fetch(source: RemoteDataSource, request: DataRequest, continuation: Continuation<Any?>): Any? =
            suspend { source.fetch(request) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Loads the items of a list of keys. */
interface ListDataSource {
    suspend fun fetchAll(keys: List<*>): Any?

    companion object {
        fun fetchAll(source: ListDataSource, keys: ArrayList<*>, continuation: Continuation<Any?>): Any? =
            suspend { source.fetchAll(keys) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Loads a batch of items at once. */
interface BatchDataSource {
    suspend fun fetchBatch(batch: List<*>): Any?

    companion object {
        fun fetchBatch(source: BatchDataSource, batch: ArrayList<*>, continuation: Continuation<Any?>): Any? =
            suspend { source.fetchBatch(batch) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
