package app.auth.countryselector

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collects a flow while the owner is at least started, restarting with each start.
object FlowCollectors {
    @JvmStatic
    fun <T> collectOnLifecycle(
        flow: Flow<T>,
        owner: LifecycleOwner,
        state: Lifecycle.State = Lifecycle.State.STARTED,
        action: suspend (T) -> Unit,
    ): Job = owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) {
            flow.collect { action(it) }
        }
    }

    @JvmStatic
    fun <T> collect(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
        collectOnLifecycle(flow, owner) { collector.emit(it) }

    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job = collect(flow, owner, collector)

    @JvmStatic
    fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
        collect(flow, owner, collector)
}
