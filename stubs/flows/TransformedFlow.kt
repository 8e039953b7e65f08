// Stands in for kotlinx.coroutines' onEach (the flow FlowKt.onEach returns, which the release build inlined as
// its own class, flows.TransformedFlow): each value of [upstream] goes to [action] before it is passed on.
// [kind] is the inlined class's variant and is not read.
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class TransformedFlow<T>(upstream: Flow<T>, action: suspend (T) -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<T> {
    private val flow = upstream.onEach(action)

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
