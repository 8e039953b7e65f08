// Stands in for kotlinx.coroutines' flow operators (FlowKt) under the name the release build left
// (flows.FlowCollectors; used by app.layout.ConfigHolder and the DI graph): each hands on to kotlinx.coroutines.
package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest

object FlowCollectors {
    /** transformLatest (its ChannelFlowTransformLatest(transform, flow) form). */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun <T, R> collectWith(transform: suspend (FlowCollector<R>, T) -> Unit, flow: Flow<T>): Flow<R> =
        flow.transformLatest { value -> transform(this, value) }

    /** first(). */
    @JvmStatic
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    /** launchIn(scope). */
    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
