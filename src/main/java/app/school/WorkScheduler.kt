/*
 * Implements a Flow whose collect behaviour is picked by an integer kind, with the delegate cast
 * to the type that kind expects. Kinds 0, 1, 2, 7, 8, 9 and any other value collect an upstream
 * source through the downstream collector wrapped in a SuspendingMapper, SuspendDispatch or
 * ButtonState built with a fixed code. Kind 3 emits array elements, kind 4 emits the delegate
 * itself, kind 5 runs a builder block and kind 6 combines several flows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.school

import app.chat.data.SuspendingMapper
import app.chat.thread.MessageDeliveryFlow as ChatThreadSource
import app.pririlor.SuspendDispatch
import app.classwork.assignments.FlowForwarder
import app.flow2.SessionTaskLambda
import app.login.LoginSource
import app.media.menu.SuspendDispatcher as ButtonState
import app.viewmodel.ActivityViewModelFactory
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Flow whose collection is selected by [kind]; [delegate] holds the upstream flow,
 * the values to emit or the block to run.
 */
class WorkScheduler(
    private val kind: Int,
    private val delegate: Any,
) : Flow<Any?> {

    /**
     * Builder form: the block becomes the kind 5 delegate, so each collection runs it against the
     * downstream collector.
     */
    constructor(
        block: suspend FlowCollector<Any?>.() -> Unit,
    ) : this(
        5,
        block
    )

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A delegate of the wrong type for its kind fails with ClassCastException when collection
        // starts, not when the object is constructed.
        when (kind) {
            0 -> {
                (delegate as Flow<Any?>).collect(
                    SuspendingMapper(
                        collector,
                        11
                    )
                )
            }
            1 -> {
                (delegate as ChatThreadSource).collect(
                    SuspendingMapper(
                        collector,
                        22
                    )
                )
            }
            2 -> {
                (delegate as Flow<Any?>).collect(
                    SuspendDispatch(
                        collector,
                        13
                    )
                )
            }
            3 -> {
                // Elements are emitted in array order, one at a time; an empty array completes
                // without emitting anything.
                for (element in (delegate as Array<Any?>)) {
                    collector.emit(element)
                }
            }
            4 -> {
                collector.emit(delegate)
            }
            5 -> {
                val block = delegate as (suspend FlowCollector<Any?>.() -> Unit)
                // SafeCollector ties emissions to the collecting coroutine's context, and
                // releaseIntercepted in finally releases its intercepted continuation even when
                // the block throws or is cancelled.
                val channelScope = SafeCollector(
                    collector,
                    currentCoroutineContext()
                )
                try {
                    block(channelScope)
                } finally {
                    channelScope.releaseIntercepted()
                }
            }
            6 -> {
                val arr = delegate as Array<Flow<Any?>>
                // combineInternal collects every flow in arr and, once each has emitted, runs the
                // transform on the latest values; the ActivityViewModelFactory and
                // SessionTaskLambda arguments fill its array factory and transform parameters.
                collector.combineInternal(
                    arr,
                    ActivityViewModelFactory(
                        21,
                        arr
                    ),
                    SessionTaskLambda(
                        3,
                        2,
                        null
                    )
                )
            }
            7 -> {
                (delegate as LoginSource).collect(
                    SuspendDispatch(
                        collector,
                        20
                    )
                )
            }
            8 -> {
                (delegate as Flow<Any?>).collect(
                    ButtonState(
                        collector,
                        1
                    )
                )
            }
            9 -> {
                (delegate as Flow<Any?>).collect(
                    ButtonState(
                        collector,
                        15
                    )
                )
            }
            else -> {
                (delegate as FlowForwarder).collect(
                    ButtonState(
                        collector,
                        17
                    )
                )
            }
        }
    }
}
