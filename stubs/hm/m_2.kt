// Stand-in for kotlinx.coroutines.flow's merged top-level functions under their minified name (hm.m_2):
// c = StateFlowKt.MutableStateFlow(value), b = SharedFlowKt.MutableSharedFlow$default (all defaults).
package hm

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object m_2 {
    @JvmStatic
    fun <T> c(value: T): y0_2<T> = y0_2(MutableStateFlow(value))

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun <T> b(defaultsMask: Int, marker: Any?): k0_2<T> = k0_2(MutableSharedFlow())
}
