package flows

import androidx.lifecycle.LifecycleOwner
import extensions.collectWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects this flow with [action] while [owner] is at least STARTED (a screen's view lifecycle, usually). */
fun <T> Flow<T>.collectOnLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    collectWithLifecycle(owner, action = action)
