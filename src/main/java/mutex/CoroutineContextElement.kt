package mutex

import kotlin.coroutines.CoroutineContext

/** Marks the coroutine as holding the mutex of [key]. */
class CoroutineContextElement(override val key: MutexKey) : CoroutineContext.Element
