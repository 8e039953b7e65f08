package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.atomic.AtomicReference

private val NONE = Any()

/**
 * This flow with its latest value kept: a collector gets the last value seen at once (a use case's
 * outcome read again), then the flow's next values.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.cached(): Flow<T> {
    val last = AtomicReference<Any?>(NONE)
    val upstream = this
    return flow {
        val seen = last.get()
        if (seen !== NONE) emit(seen as T)
        upstream.collect {
            last.set(it)
            emit(it)
        }
    }
}
