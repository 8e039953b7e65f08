// Stand-in for kotlinx.coroutines.flow's merged operator flow classes under their minified name (hm.r_2),
// for the form the sources build: r_2(upstream, action, 2) is upstream.onEach(action) (kind 2; the action
// arrives as a SuspendLambda class and is called as the suspend (T) -> Unit it implements).
package hm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class r_2<T>(private val upstream: Flow<T>, private val action: Any, kind: Int) : Flow<T> {
    init {
        require(kind == 2) { "hm.r_2 kind $kind: only onEach (2) is used" }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.onEach(action as suspend (T) -> Unit).collect(collector)
}
