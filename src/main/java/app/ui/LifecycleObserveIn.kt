package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow while [owner] (a fragment's view) lives, each value handed to [action]. */
fun <T> Flow<T>.observeIn(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch { collect { action(it) } }

/** Observes the live data while [owner] lives, each value handed to [action]. */
fun <T> LiveData<T>.observeIn(owner: LifecycleOwner, action: (T) -> Unit) = observe(owner) { action(it) }
