/*
 * Implements a Flow whose collect sends the wrapped upstream through a collector chosen by an
 * integer type, so one class can stand for many flow operators. Type 0 maps values through a
 * SuspendingMapper bound to a ChatRepository. Types 9 and 11 use their own collectors or combine.
 * The other types each build a FlowCollectorBridge with its own operator code. The suppressions
 * allow access to the internal AbortFlowException and the unchecked casts of the untyped flow and
 * argument fields. A new collector is built on every collect call, so separate collections share
 * no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat.data

import app.flow.FlowCollectorBridge as FlowOperatorCollector
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.internal.AbortFlowException

// Upstream flow whose values are passed downstream through a collector chosen by [type]
internal class ChatFlowWrapper private constructor(
    private val type: Int,
    private val flow: Any,
    private val argument: Any?
) : Flow<Any?> {

    /**
     * The argument must be what the chosen branch casts it to, for example a ChatRepository for
     * type 0. A mismatch fails only when the flow is collected, with a ClassCastException.
     */
    constructor(flow: Flow<Any?>, argument: Any?, type: Int) : this(type, flow, argument)

    // Combines two flows with the given transform
    constructor(flows: Array<Flow<Any?>>, transform: suspend (Any?, Any?) -> Any?) : this(11, flows, transform)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            0 -> (flow as Flow<Any?>).collect(SuspendingMapper(collector, argument as ChatRepository))
            1 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(1, collector, argument))
            2 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(2, collector, argument))
            3 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(3, collector, argument))
            4 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(4, collector, argument))
            // From type 5 on, the bridge code no longer equals the type: 5 maps to 7, 6 to 10, 7
            // to 11 and 8 to 12. The two numberings must not be confused.
            5 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(7, collector, argument))
            6 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(10, collector, argument))
            7 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(11, collector, argument))
            8 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(12, collector, argument))
            // A fresh BooleanRef is made per collection, so its flag never carries over from an
            // earlier collect.
            9 -> (flow as Flow<Any?>).collect(hm.B_2(Ref.BooleanRef(), collector, argument))
            10 -> {
                // Here the argument comes before the downstream collector, unlike the other bridge
                // branches.
                val valueCollector = FlowOperatorCollector(13, argument, collector)
                try {
                    (flow as Flow<Any?>).collect(valueCollector)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends the collection normally
                    if (e.owner !== valueCollector) {
                        throw e
                    }
                    // After its own abort the collection ends normally, but this check still
                    // throws if the coroutine was cancelled meanwhile.
                    coroutineContext.ensureActive()
                }
            }
            11 -> {
                val flows = flow as Array<Flow<Any?>>
                // Only the first two array entries are used. Combine emits only once both flows
                // have produced a value, then on each new value from either.
                combine(flows[0], flows[1], argument as suspend (Any?, Any?) -> Any?).collect(collector)
            }
            // Types 12 to 15 map to codes 15, 17, 18 and 22. Any other type, negatives included,
            // falls through to code 23.
            12 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(15, collector, argument))
            13 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(17, collector, argument))
            14 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(18, collector, argument))
            15 -> (flow as Flow<Any?>).collect(FlowOperatorCollector(22, collector, argument))
            else -> (flow as Flow<Any?>).collect(FlowOperatorCollector(23, collector, argument))
        }
    }
}
