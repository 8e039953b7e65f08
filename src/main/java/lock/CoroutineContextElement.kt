package lock

import kotlin.coroutines.CoroutineContext

/** The context element put in while a coroutine holds the mutex its [key] names. */
class CoroutineContextElement(override val key: MutexKey) : CoroutineContext.Element
