// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (the MutableStateFlow implementation) under its
// minified name (hm.y0_2); hands on to a real MutableStateFlow. n(expect, update) is StateFlowImpl.updateState:
// n(null, v) sets the value, otherwise compare-and-set.
package hm

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class y0_2<T>(private val delegate: MutableStateFlow<T>) : e0_2<T>, MutableStateFlow<T> by delegate {
    @Suppress("UNCHECKED_CAST")
    fun n(expect: Any?, update: T): Boolean {
        if (expect == null) {
            delegate.value = update
            return true
        }
        return delegate.compareAndSet(expect as T, update)
    }
}
