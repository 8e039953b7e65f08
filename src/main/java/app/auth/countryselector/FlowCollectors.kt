package app.auth.countryselector

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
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
}
