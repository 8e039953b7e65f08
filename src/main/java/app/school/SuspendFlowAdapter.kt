package app.school

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow whose values come from [block], run anew for each collector (what `flow { ... }` builds; the release
 * build kept the builder's class, kotlinx.coroutines' SafeFlow, under this name).
 */
class SuspendFlowAdapter<T>(private val block: suspend (FlowCollector<T>) -> Unit) : Flow<T> by flow({ block(this) })
