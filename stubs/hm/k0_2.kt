// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl (the MutableSharedFlow implementation) under its
// minified name (hm.k0_2); hands on to a real MutableSharedFlow. h is FlowCollector.emit (also in its compiled form, with the continuation), l tryEmit.
package hm

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class k0_2<T>(private val delegate: MutableSharedFlow<T>) : MutableSharedFlow<T> by delegate {
    suspend fun h(value: T) = delegate.emit(value)

    /** emit in its compiled form, from a hand-written state machine: the continuation passed along. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("hWithContinuation")
    fun h(value: T, continuation: kotlin.coroutines.Continuation<*>): Any? =
        (delegate::emit as Function2<T, kotlin.coroutines.Continuation<*>, Any?>)(value, continuation)

    fun l(value: T): Boolean = delegate.tryEmit(value)
}
