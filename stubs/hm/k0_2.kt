// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl (the MutableSharedFlow implementation) under its
// minified name (hm.k0_2); hands on to a real MutableSharedFlow. h is FlowCollector.emit, l tryEmit.
package hm

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class k0_2<T>(private val delegate: MutableSharedFlow<T>) : MutableSharedFlow<T> by delegate {
    suspend fun h(value: T) = delegate.emit(value)

    fun l(value: T): Boolean = delegate.tryEmit(value)
}
