package lock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/**
 * The coroutine-context key that marks a coroutine as holding [mutex] (the app's reentrant locking: a coroutine
 * that already holds the mutex runs the block without taking it again).
 */
data class MutexKey(val mutex: Mutex) : CoroutineContext.Key<CoroutineContextElement>
