package app.auth.countryselector

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
<<<<<<< HEAD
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
=======
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collects a flow into a collector while the owner (a fragment's view lifecycle) is at least started.
object FlowCollectors {

    @JvmStatic
    fun <T> collect(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(collector) }
        }

    @JvmStatic
    fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
        collect(flow, owner, collector)
>>>>>>> scrterms
}
