package app.schoolprefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A flow built from a suspend block (the settings screen's flows, as `flow { }` builds them): collecting it runs
 * [block], which emits the values. [variant] is the release build's case number of the block's class.
 */
class LambdaFlow<T>(block: suspend kotlinx.coroutines.flow.FlowCollector<T>.() -> Unit) : Flow<T> by flow(block) {
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int, block: suspend kotlinx.coroutines.flow.FlowCollector<T>.() -> Unit) : this(block)
}
