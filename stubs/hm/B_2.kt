// Stands in for kotlinx.coroutines' dropWhile collector (the FlowCollector dropWhile's flow collects with) under
// its minified name (hm.B_2; app.chat.data.ChatFlowWrapper builds it): values are dropped while [predicate] holds,
// every value from the first one it refuses on is passed on.
package hm

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class B_2(
    private val matched: Ref.BooleanRef,
    private val collector: FlowCollector<Any?>,
    private val predicate: Any?,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (matched.element) {
            collector.emit(value)
        } else if (!(predicate as suspend (Any?) -> Boolean)(value)) {
            matched.element = true
            collector.emit(value)
        }
    }
}
