// Stand-in for kotlinx.coroutines.flow's merged top-level functions under their minified name (hm.m_2):
// c = StateFlowKt.MutableStateFlow(value), b = SharedFlowKt.MutableSharedFlow$default (all defaults),
// i = collectLatest(flow, action) called with its continuation, m = distinctUntilChanged,
// w = launchIn(flow, scope), x = transformLatest with the transform first (the transform gets the
// downstream collector and the value), z = stateIn(flow, scope, started, initialValue).
// Actions and transforms arrive as SuspendLambda classes, so they are taken as Any and called as the
// suspend function types they implement.
package hm

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

object m_2 {
    @JvmStatic
    fun <T> c(value: T): y0_2<T> = y0_2(MutableStateFlow(value))

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun <T> b(defaultsMask: Int, marker: Any?): k0_2<T> = k0_2(MutableSharedFlow())

    private val collectLatestCall: suspend (Flow<Any?>, Any) -> Unit = { flow, action ->
        @Suppress("UNCHECKED_CAST")
        flow.collectLatest(action as suspend (Any?) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun i(flow: Flow<*>, action: Any, continuation: Continuation<*>): Any? =
        (collectLatestCall as (Flow<*>, Any, Continuation<*>) -> Any?)(flow, action, continuation)

    @JvmStatic
    fun <T> m(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    fun <T> w(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T, R> x(transform: Any, flow: Flow<T>): Flow<R> =
        flow.transformLatest(transform as suspend FlowCollector<R>.(T) -> Unit)

    @JvmStatic
    fun <T> z(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)
}
