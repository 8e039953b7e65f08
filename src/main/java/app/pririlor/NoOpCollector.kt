package app.pririlor

import kotlinx.coroutines.flow.FlowCollector

/**
 * Typed Any? so one instance can collect flows of any element type.
 */
class NoOpCollector : FlowCollector<Any?> {
    // Discards every emitted value.
    override suspend fun emit(value: Any?) {
    }
}
