package flowext

import androidx.lifecycle.LifecycleOwner
import extensions.collectWithLifecycle as collectWhileStarted
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects the values while [owner] is started (extensions.collectWithLifecycle at STARTED). */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    collectWhileStarted(owner, action = action)
