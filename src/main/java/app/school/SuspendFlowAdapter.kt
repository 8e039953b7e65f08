package app.school

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow that runs [block] for each of its collectors (kotlinx.coroutines' `flow { }` builder,
 * under the name the view models use).
 */
class SuspendFlowAdapter<T>(block: suspend (FlowCollector<T>) -> Unit) : Flow<T> by flow<T>({ block(this) })
