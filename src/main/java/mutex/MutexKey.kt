package mutex

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/** Key of the context element that marks a coroutine as holding [mutex] (so nested calls don't lock again). */
data class MutexKey(val mutex: Mutex) : CoroutineContext.Key<CoroutineContextElement>
