package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import lock.CoroutineContextElement
import lock.MutexKey

/**
 * Runs [block] holding the mutex: directly when the current coroutine already holds it, otherwise marking the
 * context as holding it and taking the lock (so nested calls in the same coroutine don't deadlock).
 */
suspend fun <T> Mutex.withReentrantLock(block: suspend () -> T): T {
    val key = MutexKey(this)
    if (coroutineContext[key] != null) return block()
    return withContext(CoroutineContextElement(key)) {
        this@withReentrantLock.withLock { block() }
    }
}
