package app.auth.countryselector

import androidx.lifecycle.LifecycleOwner
import extensions.collectWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects this flow with [action] while [owner] is at least STARTED (the events screen's navigation events). */
fun <T> Flow<T>.launchInOnLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    collectWithLifecycle(owner, action = action)
