package flowutils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import extensions.collectWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects this flow while [owner] is started (a screen's view lifecycle), so no value reaches a stopped screen. */
fun <T> Flow<T>.safeCollect(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    collectWithLifecycle(owner, Lifecycle.State.STARTED, action)
